/*
 * Renders chat messages. A row shows the user card when the sender is "user" and the assistant
 * card when it is "assistant", with a loading view while the message is empty. Assistant text is
 * rendered as Markdown through Markwon with table, Glide image and MermaidPlugin support. Links in
 * that text open in a Custom Tab launched from the held MainActivity.
 */
package com.galroria.network.adapters;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.AiChatBean;
import com.galroria.network.customViews.MermaidPlugin;
import com.galroria.network.utils.CustomTabsHelper;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.LinkResolver;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import java.util.List;

public class AiChatAdapter extends BaseQuickAdapter<AiChatBean.DataDTO.ListDTO, BaseViewHolder> {
    /**
     * The activity used to open tapped links; it is held for the adapter's whole lifetime.
     */
    MainActivity mainActivity;

    public AiChatAdapter(MainActivity mainActivity, int layoutResId, @Nullable List<AiChatBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
        this.mainActivity = mainActivity;
    }

    @Override
    public void convert(BaseViewHolder helper, AiChatBean.DataDTO.ListDTO item) {
        // The loading view is visible exactly while the message is null or empty.
        helper.setGone(R.id.loading_view, TextUtils.isEmpty(item.getMessage()));
        // Both cards are set on every bind because views are recycled. A sender matching neither
        // value hides both cards, and a null sender throws.
        helper.setVisible(R.id.people_card, item.getSender().equals("user"));
        helper.setVisible(R.id.ai_card, item.getSender().equals("assistant"));
        // The plain user text is set even on assistant rows, where the user card is hidden.
        helper.setText(R.id.people_tv, item.getMessage());
        // A new Markwon instance with all its plugins is built on each bind. Its link resolver
        // captures mainActivity, so a link tapped in any row opens from that activity.
        Markwon markwon = Markwon.builder(helper.itemView.getContext())
                .usePlugin(new AbstractMarkwonPlugin() {
                    @Override
                    public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {
                        super.configureConfiguration(builder);
                        builder.linkResolver(new LinkResolver() {
                            @Override
                            public void resolve(@NonNull View view, @NonNull String link) {
                                Log.e("test", "linkResolver:" + link);
                                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                                // Opens the link through CustomTabsHelper, passing the activity,
                                // the parsed URI and a freshly built intent as the last argument.
                                // What happens when no Custom Tabs browser exists is decided by
                                // that helper.
                                CustomTabsHelper.openCustomTab(mainActivity,
                                        customTabsIntent,
                                        Uri.parse(link),
                                        new CustomTabsIntent.Builder().build());
                            }
                        });
                    }

                    @Override
                    public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
                        super.configureTheme(builder);
                        // Links render in this fixed blue instead of the theme's link colour.
                        builder.linkColor(Color.parseColor("#2196F3"));
                    }
                }).usePlugin(TablePlugin.create(helper.itemView.getContext()))
                .usePlugin(GlideImagesPlugin.create(helper.itemView.getContext()))
                .usePlugin(new MermaidPlugin())
                .build();
        // The movement method must be set so the rendered link spans respond to taps; without it,
        // links would display but not be clickable.
        markwon.setMarkdown(((TextView) helper.getView(R.id.ai_tv)), item.getMessage());
        ((TextView) helper.getView(R.id.ai_tv)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
