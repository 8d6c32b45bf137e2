/*
 * Concrete binding for activity_invoice. mapBindings walks the inflated tree once and fills a
 * 24-slot array: slot 0 with the root and slots 1 to 23 with the views listed in sViewsWithIds.
 * The constructor then casts those slots into the parent's fields. Nothing is observed or bound
 * from variables, so the dirty-flag cycle is the whole update logic: invalidateAll sets a bit and
 * schedules a rebind, and executeBindings only clears it.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class ActivityInvoiceBindingImpl extends ActivityInvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to a distinct slot from 1 to 23. Adding an id means raising the 24 passed
        // to mapBindings, or the new slot falls outside the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.toolbar_title_tv, 2);
        sViewsWithIds.put(R.id.area_layout, 3);
        sViewsWithIds.put(R.id.area_tv, 4);
        sViewsWithIds.put(R.id.edt_phone, 5);
        sViewsWithIds.put(R.id.edt_email, 6);
        sViewsWithIds.put(R.id.personal_img, 7);
        sViewsWithIds.put(R.id.company_img, 8);
        sViewsWithIds.put(R.id.ordinary_img, 9);
        sViewsWithIds.put(R.id.special_img, 10);
        sViewsWithIds.put(R.id.edt_invoice_header, 11);
        sViewsWithIds.put(R.id.tax_id_layout, 12);
        sViewsWithIds.put(R.id.edt_taxid, 13);
        sViewsWithIds.put(R.id.open_bank_layout, 14);
        sViewsWithIds.put(R.id.edt_open_bank, 15);
        sViewsWithIds.put(R.id.bank_account_layout, 16);
        sViewsWithIds.put(R.id.edt_bank_account, 17);
        sViewsWithIds.put(R.id.company_address_layout, 18);
        sViewsWithIds.put(R.id.edt_company_address, 19);
        sViewsWithIds.put(R.id.business_phone_layout, 20);
        sViewsWithIds.put(R.id.edt_business_phone, 21);
        sViewsWithIds.put(R.id.contact_tv, 22);
        sViewsWithIds.put(R.id.commit_btn, 23);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, areaLayout
        // takes slot 3 and areaTv slot 4, while backBtn, the third argument, takes slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[20]
            , (CardView) bindings[23]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[8]
            , (TextView) bindings[22]
            , (EditText) bindings[17]
            , (EditText) bindings[21]
            , (EditText) bindings[19]
            , (EditText) bindings[6]
            , (EditText) bindings[11]
            , (EditText) bindings[15]
            , (EditText) bindings[5]
            , (EditText) bindings[13]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[2]
            );
        // Slot 0 holds the root, which has no entry in the map. The cast requires the layout root
        // to be a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag rather than ORing it in, so any earlier bits, including the
                // all-ones initial value, are replaced by 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the constructor calls
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work here; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
