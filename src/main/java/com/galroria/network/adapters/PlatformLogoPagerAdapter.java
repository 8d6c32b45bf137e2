/*
 * Serves a fixed list of fragments to a pager and gives each tab a title drawn as a logo. Position
 * 0 gets one logo and every other position gets another, each picked in a Chinese or English
 * variant by MyToolsUtil.isZh on the tab layout's context. The logo is an ImageSpan over the first
 * character of a two-character string, so the second character is still drawn as text after it.
 * CenterAlignImageSpan draws the logo centred on the text line.
 */
package com.galroria.network.adapters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.utils.MyToolsUtil;

import java.util.List;

public class PlatformLogoPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> titleList;
    TabLayout tabLayout;

    public PlatformLogoPagerAdapter (FragmentManager fm, List<Fragment> fragmentList, List<String> titleList,TabLayout tabLayout) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
        this.tabLayout=tabLayout;
    }

    @Override
    public Fragment getItem (int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount () {
        // The count comes from titleList while pages come from fragmentList, so fragmentList must
        // hold at least as many entries or getItem throws.
        return titleList.size();
    }

    @Override
    public CharSequence getPageTitle (int position) {
        SpannableString spannableString;
        if (position==0){
            spannableString = new SpannableString("音乐");
            Drawable drawable = UIApplication.instance.getResources().getDrawable(MyToolsUtil.isZh(tabLayout.getContext())?R.drawable.qq_logo_selected:R.drawable.qq_logo_selected_en);
            // ImageSpan sizes and draws by the drawable's bounds, so they are set to its own size;
            // with empty bounds nothing would show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new PlatformLogoPagerAdapter.CenterAlignImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        else {
            spannableString = new SpannableString("音乐");
            Drawable drawable = UIApplication.instance.getResources().getDrawable(MyToolsUtil.isZh(tabLayout.getContext())?R.drawable.wangyi_logo_unselected:R.drawable.wangyi_logo_unselected_en);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new PlatformLogoPagerAdapter.CenterAlignImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    /**
     * The empty body skips FragmentPagerAdapter's own step, so pages leaving the kept range are
     * not detached.
     */
    @Override
    public void destroyItem (ViewGroup container, int position, Object object) {

    }

    public static class CenterAlignImageSpan extends ImageSpan {
        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }

        public CenterAlignImageSpan(Bitmap b) {
            super(b);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = getDrawable();
            // Example with y 100, ascent -40, descent 10 and a 60 px tall drawable: the line
            // centre is (110 + 60) / 2 = 85 and half of 64 is 32, so transY is 53 and the logo
            // spans 53 to 113.
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // center the drawable vertically on the text line
            int transY = (y + fm.descent + y + fm.ascent) / 2 - (drawable.getBounds().bottom + 4) / 2;
            // save and restore keep the translate from moving later drawing on the shared canvas.
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
