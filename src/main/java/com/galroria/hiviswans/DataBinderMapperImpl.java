/*
 * Turns an inflated layout's root view into its generated binding class for nine layouts. Lookup
 * takes two steps: a static SparseIntArray maps each R.layout id to a local number 1–9, and a
 * switch on that number checks the root view's tag and constructs the binding. getLayoutId runs
 * the other way, from a tag string to the R.layout id, through a nested holder class. Unlisted
 * layouts give null or 0, and collectDependencies returns the base adapters mapper as the one
 * dependency.
 */
package com.galroria.hiviswans;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galroria.hiviswans.databinding.ActivityConnectSubwooferBindingImpl;
import com.galroria.hiviswans.databinding.ActivityMain2BindingImpl;
import com.galroria.hiviswans.databinding.ActivityPreviewConnectSubwooferBindingImpl;
import com.galroria.hiviswans.databinding.FragmentAboutUsBindingImpl;
import com.galroria.hiviswans.databinding.FragmentHighPassFilterBindingImpl;
import com.galroria.hiviswans.databinding.FragmentHomeVolumeBindingImpl;
import com.galroria.hiviswans.databinding.FragmentLowPassFilterBindingImpl;
import com.galroria.hiviswans.databinding.FragmentParametricEqBindingImpl;
import com.galroria.hiviswans.databinding.FragmentPhaseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the subwoofer module's data-binding layouts to their bindings, in the same way as
 * com.galroria.network.DataBinderMapperImpl, which lists this mapper among its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYCONNECTSUBWOOFER = 1;

  private static final int LAYOUT_ACTIVITYMAIN2 = 2;

  private static final int LAYOUT_ACTIVITYPREVIEWCONNECTSUBWOOFER = 3;

  private static final int LAYOUT_FRAGMENTABOUTUS = 4;

  private static final int LAYOUT_FRAGMENTHIGHPASSFILTER = 5;

  private static final int LAYOUT_FRAGMENTHOMEVOLUME = 6;

  private static final int LAYOUT_FRAGMENTLOWPASSFILTER = 7;

  private static final int LAYOUT_FRAGMENTPARAMETRICEQ = 8;

  private static final int LAYOUT_FRAGMENTPHASE = 9;

  /**
   * Filled once in the static block below with all nine layouts; keys are the R.layout ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_subwoofer, LAYOUT_ACTIVITYCONNECTSUBWOOFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_connect_subwoofer, LAYOUT_ACTIVITYPREVIEWCONNECTSUBWOOFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_high_pass_filter, LAYOUT_FRAGMENTHIGHPASSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_volume, LAYOUT_FRAGMENTHOMEVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_low_pass_filter, LAYOUT_FRAGMENTLOWPASSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parametric_eq, LAYOUT_FRAGMENTPARAMETRICEQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phase, LAYOUT_FRAGMENTPHASE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 for any layout id not put in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every handled layout is matched on its root view's tag, so a root without one is rejected
      // before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact "layout/<name>_0" tag and throws IllegalArgumentException
      // for any other, so a view inflated from a different layout file is not bound by mistake.
      switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYCONNECTSUBWOOFER: {
        if ("layout/activity_connect_subwoofer_0".equals(tag)) {
          return new ActivityConnectSubwooferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connect_subwoofer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN2: {
        if ("layout/activity_main_2_0".equals(tag)) {
          return new ActivityMain2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEWCONNECTSUBWOOFER: {
        if ("layout/activity_preview_connect_subwoofer_0".equals(tag)) {
          return new ActivityPreviewConnectSubwooferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_connect_subwoofer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTUS: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new FragmentAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHIGHPASSFILTER: {
        if ("layout/fragment_high_pass_filter_0".equals(tag)) {
          return new FragmentHighPassFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_high_pass_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEVOLUME: {
        if ("layout/fragment_home_volume_0".equals(tag)) {
          return new FragmentHomeVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_volume is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOWPASSFILTER: {
        if ("layout/fragment_low_pass_filter_0".equals(tag)) {
          return new FragmentLowPassFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_low_pass_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARAMETRICEQ: {
        if ("layout/fragment_parametric_eq_0".equals(tag)) {
          return new FragmentParametricEqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parametric_eq is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHASE: {
        if ("layout/fragment_phase_0".equals(tag)) {
          return new FragmentPhaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phase is invalid. Received: " + tag);
      }
      }
    }
    // Reached only for layout ids missing from the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The nested holder class is loaded, and its map filled, on first use; an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is known; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The single dependency, hence the list capacity of 1.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the one binding-variable name this module defines.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each tag string to its R.layout id, the inverse of the tag checks in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_connect_subwoofer_0", com.galroria.hiviswans.R.layout.activity_connect_subwoofer);
      sKeys.put("layout/activity_main_2_0", com.galroria.hiviswans.R.layout.activity_main_2);
      sKeys.put("layout/activity_preview_connect_subwoofer_0", com.galroria.hiviswans.R.layout.activity_preview_connect_subwoofer);
      sKeys.put("layout/fragment_about_us_0", com.galroria.hiviswans.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_high_pass_filter_0", com.galroria.hiviswans.R.layout.fragment_high_pass_filter);
      sKeys.put("layout/fragment_home_volume_0", com.galroria.hiviswans.R.layout.fragment_home_volume);
      sKeys.put("layout/fragment_low_pass_filter_0", com.galroria.hiviswans.R.layout.fragment_low_pass_filter);
      sKeys.put("layout/fragment_parametric_eq_0", com.galroria.hiviswans.R.layout.fragment_parametric_eq);
      sKeys.put("layout/fragment_phase_0", com.galroria.hiviswans.R.layout.fragment_phase);
    }
  }
}
