/*
 * Wraps the inflated parametric EQ layout for the Android data binding library. The public
 * constructor collects 155 views by id plus the root into a 156-slot array, casts each into the
 * base binding class, tags the root and schedules a first rebind. The ids cover a header row, two
 * chart views, six level entries, and six repeated item groups. Each group holds frequency, boost
 * and factor rows made of a title layout, title, value, optional unit, left image, seek bar and
 * right image. No binding variables or observed fields exist, so the only state is mDirtyFlags,
 * which invalidateAll sets, hasPendingBindings reads and executeBindings clears under the instance
 * lock.
 */
package com.galroria.hiviswans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.hiviswans.R;

public class FragmentParametricEqBindingImpl extends FragmentParametricEqBinding  {

    /**
     * No included layouts are mapped, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot in the bindings array; slot 0 is reserved for the root view,
        // so the ids fill slots 1 to 155 with no gaps.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.switch_view, 2);
        sViewsWithIds.put(R.id.reset_img, 3);
        sViewsWithIds.put(R.id.export_img, 4);
        // lineChart and eqChartChart are cast in the constructor to the custom MyLineChart and
        // EQChartView types.
        sViewsWithIds.put(R.id.lineChart, 5);
        sViewsWithIds.put(R.id.eqChartChart, 6);
        sViewsWithIds.put(R.id.select_eq_layout, 7);
        // Each level entry takes a layout, a shadow view and an image id in three consecutive
        // slots. padding_five and padding_six each add one spacer slot before levels five and six,
        // so level one starts at slot 8 and level six at 25.
        sViewsWithIds.put(R.id.level_one_layout, 8);
        sViewsWithIds.put(R.id.shadow_1, 9);
        sViewsWithIds.put(R.id.level_one_img, 10);
        sViewsWithIds.put(R.id.level_two_layout, 11);
        sViewsWithIds.put(R.id.shadow_2, 12);
        sViewsWithIds.put(R.id.level_two_img, 13);
        sViewsWithIds.put(R.id.level_three_layout, 14);
        sViewsWithIds.put(R.id.shadow_3, 15);
        sViewsWithIds.put(R.id.level_three_img, 16);
        sViewsWithIds.put(R.id.level_four_layout, 17);
        sViewsWithIds.put(R.id.shadow_4, 18);
        sViewsWithIds.put(R.id.level_four_img, 19);
        sViewsWithIds.put(R.id.padding_five, 20);
        sViewsWithIds.put(R.id.level_five_layout, 21);
        sViewsWithIds.put(R.id.shadow_5, 22);
        sViewsWithIds.put(R.id.level_five_img, 23);
        sViewsWithIds.put(R.id.padding_six, 24);
        sViewsWithIds.put(R.id.level_six_layout, 25);
        sViewsWithIds.put(R.id.shadow_6, 26);
        sViewsWithIds.put(R.id.level_six_img, 27);
        // The first item group spans slots 28 to 49. It holds a frequency row of seven ids,
        // mask_view at 36, a boost row of the same seven kinds, and a factor row of six ids with
        // no unit.
        sViewsWithIds.put(R.id.item_view, 28);
        sViewsWithIds.put(R.id.freq_item_title_layout, 29);
        sViewsWithIds.put(R.id.freq_title_tv, 30);
        sViewsWithIds.put(R.id.freq_value_tv, 31);
        sViewsWithIds.put(R.id.freq_unit_tv, 32);
        sViewsWithIds.put(R.id.freq_left_img, 33);
        sViewsWithIds.put(R.id.freq_seekbar_progress, 34);
        sViewsWithIds.put(R.id.freq_right_img, 35);
        // mask_view exists only in the first group, so in group one the boost and factor ids sit
        // one slot later relative to item_view than in groups two to six.
        sViewsWithIds.put(R.id.mask_view, 36);
        sViewsWithIds.put(R.id.boost_item_title_layout, 37);
        sViewsWithIds.put(R.id.boost_title_tv, 38);
        sViewsWithIds.put(R.id.boost_value_tv, 39);
        sViewsWithIds.put(R.id.boost_unit_tv, 40);
        sViewsWithIds.put(R.id.boost_left_img, 41);
        sViewsWithIds.put(R.id.boost_seekbar_progress, 42);
        sViewsWithIds.put(R.id.boost_right_img, 43);
        sViewsWithIds.put(R.id.factor_item_title_layout, 44);
        sViewsWithIds.put(R.id.factor_title_tv, 45);
        sViewsWithIds.put(R.id.factor_value_tv, 46);
        sViewsWithIds.put(R.id.factor_left_img, 47);
        sViewsWithIds.put(R.id.factor_seekbar_progress, 48);
        sViewsWithIds.put(R.id.factor_right_img, 49);
        // Groups two to six each span 21 slots starting at their item_view, so a given id advances
        // by 21 per group. For example, boost_seekbar_progress is 42 in group one and 42 + 3 × 21
        // = 105 in group four.
        sViewsWithIds.put(R.id.item_view2, 50);
        sViewsWithIds.put(R.id.freq_item_title_layout2, 51);
        sViewsWithIds.put(R.id.freq_title_tv2, 52);
        sViewsWithIds.put(R.id.freq_value_tv2, 53);
        sViewsWithIds.put(R.id.freq_unit_tv2, 54);
        sViewsWithIds.put(R.id.freq_left_img2, 55);
        sViewsWithIds.put(R.id.freq_seekbar_progress2, 56);
        sViewsWithIds.put(R.id.freq_right_img2, 57);
        sViewsWithIds.put(R.id.boost_item_title_layout2, 58);
        sViewsWithIds.put(R.id.boost_title_tv2, 59);
        sViewsWithIds.put(R.id.boost_value_tv2, 60);
        sViewsWithIds.put(R.id.boost_unit_tv2, 61);
        sViewsWithIds.put(R.id.boost_left_img2, 62);
        sViewsWithIds.put(R.id.boost_seekbar_progress2, 63);
        sViewsWithIds.put(R.id.boost_right_img2, 64);
        sViewsWithIds.put(R.id.factor_item_title_layout2, 65);
        sViewsWithIds.put(R.id.factor_title_tv2, 66);
        sViewsWithIds.put(R.id.factor_value_tv2, 67);
        sViewsWithIds.put(R.id.factor_left_img2, 68);
        sViewsWithIds.put(R.id.factor_seekbar_progress2, 69);
        sViewsWithIds.put(R.id.factor_right_img2, 70);
        // Group three starts at 50 + 21 = 71.
        sViewsWithIds.put(R.id.item_view3, 71);
        sViewsWithIds.put(R.id.freq_item_title_layout3, 72);
        sViewsWithIds.put(R.id.freq_title_tv3, 73);
        sViewsWithIds.put(R.id.freq_value_tv3, 74);
        sViewsWithIds.put(R.id.freq_unit_tv3, 75);
        sViewsWithIds.put(R.id.freq_left_img3, 76);
        sViewsWithIds.put(R.id.freq_seekbar_progress3, 77);
        sViewsWithIds.put(R.id.freq_right_img3, 78);
        sViewsWithIds.put(R.id.boost_item_title_layout3, 79);
        sViewsWithIds.put(R.id.boost_title_tv3, 80);
        sViewsWithIds.put(R.id.boost_value_tv3, 81);
        sViewsWithIds.put(R.id.boost_unit_tv3, 82);
        sViewsWithIds.put(R.id.boost_left_img3, 83);
        sViewsWithIds.put(R.id.boost_seekbar_progress3, 84);
        sViewsWithIds.put(R.id.boost_right_img3, 85);
        sViewsWithIds.put(R.id.factor_item_title_layout3, 86);
        sViewsWithIds.put(R.id.factor_title_tv3, 87);
        sViewsWithIds.put(R.id.factor_value_tv3, 88);
        sViewsWithIds.put(R.id.factor_left_img3, 89);
        sViewsWithIds.put(R.id.factor_seekbar_progress3, 90);
        sViewsWithIds.put(R.id.factor_right_img3, 91);
        sViewsWithIds.put(R.id.item_view4, 92);
        sViewsWithIds.put(R.id.freq_item_title_layout4, 93);
        sViewsWithIds.put(R.id.freq_title_tv4, 94);
        sViewsWithIds.put(R.id.freq_value_tv4, 95);
        sViewsWithIds.put(R.id.freq_unit_tv4, 96);
        sViewsWithIds.put(R.id.freq_left_img4, 97);
        sViewsWithIds.put(R.id.freq_seekbar_progress4, 98);
        sViewsWithIds.put(R.id.freq_right_img4, 99);
        sViewsWithIds.put(R.id.boost_item_title_layout4, 100);
        sViewsWithIds.put(R.id.boost_title_tv4, 101);
        sViewsWithIds.put(R.id.boost_value_tv4, 102);
        sViewsWithIds.put(R.id.boost_unit_tv4, 103);
        sViewsWithIds.put(R.id.boost_left_img4, 104);
        sViewsWithIds.put(R.id.boost_seekbar_progress4, 105);
        sViewsWithIds.put(R.id.boost_right_img4, 106);
        sViewsWithIds.put(R.id.factor_item_title_layout4, 107);
        sViewsWithIds.put(R.id.factor_title_tv4, 108);
        sViewsWithIds.put(R.id.factor_value_tv4, 109);
        sViewsWithIds.put(R.id.factor_left_img4, 110);
        sViewsWithIds.put(R.id.factor_seekbar_progress4, 111);
        sViewsWithIds.put(R.id.factor_right_img4, 112);
        sViewsWithIds.put(R.id.item_view5, 113);
        sViewsWithIds.put(R.id.freq_item_title_layout5, 114);
        sViewsWithIds.put(R.id.freq_title_tv5, 115);
        sViewsWithIds.put(R.id.freq_value_tv5, 116);
        sViewsWithIds.put(R.id.freq_unit_tv5, 117);
        sViewsWithIds.put(R.id.freq_left_img5, 118);
        sViewsWithIds.put(R.id.freq_seekbar_progress5, 119);
        sViewsWithIds.put(R.id.freq_right_img5, 120);
        sViewsWithIds.put(R.id.boost_item_title_layout5, 121);
        sViewsWithIds.put(R.id.boost_title_tv5, 122);
        sViewsWithIds.put(R.id.boost_value_tv5, 123);
        sViewsWithIds.put(R.id.boost_unit_tv5, 124);
        sViewsWithIds.put(R.id.boost_left_img5, 125);
        sViewsWithIds.put(R.id.boost_seekbar_progress5, 126);
        sViewsWithIds.put(R.id.boost_right_img5, 127);
        sViewsWithIds.put(R.id.factor_item_title_layout5, 128);
        sViewsWithIds.put(R.id.factor_title_tv5, 129);
        sViewsWithIds.put(R.id.factor_value_tv5, 130);
        sViewsWithIds.put(R.id.factor_left_img5, 131);
        sViewsWithIds.put(R.id.factor_seekbar_progress5, 132);
        sViewsWithIds.put(R.id.factor_right_img5, 133);
        // The last group starts at 134 and ends with factor_right_img6 at 154.
        sViewsWithIds.put(R.id.item_view6, 134);
        sViewsWithIds.put(R.id.freq_item_title_layout6, 135);
        sViewsWithIds.put(R.id.freq_title_tv6, 136);
        sViewsWithIds.put(R.id.freq_value_tv6, 137);
        sViewsWithIds.put(R.id.freq_unit_tv6, 138);
        sViewsWithIds.put(R.id.freq_left_img6, 139);
        sViewsWithIds.put(R.id.freq_seekbar_progress6, 140);
        sViewsWithIds.put(R.id.freq_right_img6, 141);
        sViewsWithIds.put(R.id.boost_item_title_layout6, 142);
        sViewsWithIds.put(R.id.boost_title_tv6, 143);
        sViewsWithIds.put(R.id.boost_value_tv6, 144);
        sViewsWithIds.put(R.id.boost_unit_tv6, 145);
        sViewsWithIds.put(R.id.boost_left_img6, 146);
        sViewsWithIds.put(R.id.boost_seekbar_progress6, 147);
        sViewsWithIds.put(R.id.boost_right_img6, 148);
        sViewsWithIds.put(R.id.factor_item_title_layout6, 149);
        sViewsWithIds.put(R.id.factor_title_tv6, 150);
        sViewsWithIds.put(R.id.factor_value_tv6, 151);
        sViewsWithIds.put(R.id.factor_left_img6, 152);
        sViewsWithIds.put(R.id.factor_seekbar_progress6, 153);
        sViewsWithIds.put(R.id.factor_right_img6, 154);
        // enable_view takes the final slot, 155, which is why mapBindings is given an array size
        // of 156.
        sViewsWithIds.put(R.id.enable_view, 155);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * Public entry point, called with the inflated root; the private constructor below receives
     * the mapped array.
     */
    public FragmentParametricEqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 156 must exceed the largest registered slot. Adding an id means raising this
        // count and adding the matching cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 156, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[i] holds the view registered at slot i, with the root at slot 0.
     */
    private FragmentParametricEqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Arguments are ordered alphabetically by id
        // name, with the unsuffixed id before its copies 2 to 6. So the six
        // boost_item_title_layout views (slots 37, 58, 79, 100, 121, 142) come first and title_tv
        // (slot 1) comes last. Each cast must match the type the layout declares for that id; for
        // example, the level image ids are cast to TextView. A mismatch throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[100]
            , (android.widget.LinearLayout) bindings[121]
            , (android.widget.LinearLayout) bindings[142]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[104]
            , (android.widget.ImageView) bindings[125]
            , (android.widget.ImageView) bindings[146]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.ImageView) bindings[106]
            , (android.widget.ImageView) bindings[127]
            , (android.widget.ImageView) bindings[148]
            , (android.widget.SeekBar) bindings[42]
            , (android.widget.SeekBar) bindings[63]
            , (android.widget.SeekBar) bindings[84]
            , (android.widget.SeekBar) bindings[105]
            , (android.widget.SeekBar) bindings[126]
            , (android.widget.SeekBar) bindings[147]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[122]
            , (android.widget.TextView) bindings[143]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[124]
            , (android.widget.TextView) bindings[145]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[123]
            , (android.widget.TextView) bindings[144]
            , (android.widget.FrameLayout) bindings[155]
            , (com.galroria.hiviswans.customViews.EQChartView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[107]
            , (android.widget.LinearLayout) bindings[128]
            , (android.widget.LinearLayout) bindings[149]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[110]
            , (android.widget.ImageView) bindings[131]
            , (android.widget.ImageView) bindings[152]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[112]
            , (android.widget.ImageView) bindings[133]
            , (android.widget.ImageView) bindings[154]
            , (android.widget.SeekBar) bindings[48]
            , (android.widget.SeekBar) bindings[69]
            , (android.widget.SeekBar) bindings[90]
            , (android.widget.SeekBar) bindings[111]
            , (android.widget.SeekBar) bindings[132]
            , (android.widget.SeekBar) bindings[153]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[129]
            , (android.widget.TextView) bindings[150]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[130]
            , (android.widget.TextView) bindings[151]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[114]
            , (android.widget.LinearLayout) bindings[135]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.ImageView) bindings[118]
            , (android.widget.ImageView) bindings[139]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[99]
            , (android.widget.ImageView) bindings[120]
            , (android.widget.ImageView) bindings[141]
            , (android.widget.SeekBar) bindings[34]
            , (android.widget.SeekBar) bindings[56]
            , (android.widget.SeekBar) bindings[77]
            , (android.widget.SeekBar) bindings[98]
            , (android.widget.SeekBar) bindings[119]
            , (android.widget.SeekBar) bindings[140]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[136]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[138]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[137]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[92]
            , (android.widget.LinearLayout) bindings[113]
            , (android.widget.LinearLayout) bindings[134]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (com.galroria.hiviswans.customViews.MyLineChart) bindings[5]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings places the root FrameLayout itself in slot 0.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used during mapping; setRootTag then records this binding on the root
        // view so it can be retrieved from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs after construction.
        invalidateAll();
    }

    /**
     * The constructor relies on this override for the first pass; it also resets the flags after
     * any earlier executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because the layout has no variables or expressions; any
                // nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request does not run while holding it.
        requestRebind();
    }

    /**
     * Reports true from an invalidateAll until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so the result matches a concurrent
            // invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and returns true for any input, since the binding declares no
        // variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the 0 passed to the base
        // constructor), so no field change triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The flag field starts with all 64 bits set until the constructor's invalidateAll replaces
     * that with 0x1.
     */
    @Override
    public void executeBindings()  {
        synchronized(this) {
            // There is nothing to evaluate, so a rebind just clears the flags, and
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
