/*
 * Exposes every view of the fragment_parametric_eq layout as a typed, final field so fragment code
 * can reach the chart, sliders, labels and switches without view lookups. The class is abstract
 * and extends the data binding library's ViewDataBinding, so callers never construct it directly;
 * they obtain an instance through the static inflate or bind factories. Those factories pass the
 * layout resource id and a binding component to ViewDataBinding helpers and return the result
 * typed as this class. The constructor only stores the view references it is given, so every field
 * is set once and never reassigned afterwards.
 */
package com.galroria.hiviswans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.hiviswans.R;
import com.galroria.hiviswans.customViews.EQChartView;
import com.galroria.hiviswans.customViews.MyLineChart;

/**
 * Abstract binding base whose fields mirror the layout's views, declared and assigned in
 * alphabetical order of their names; keep that order in sync between the field list, the
 * constructor parameters and the assignments when adding a view.
 */
public abstract class FragmentParametricEqBinding extends ViewDataBinding {

  /**
   * First of the boost group; each boost member type (item title layout, left and right image,
   * seek bar, title, unit and value text) appears six times, the unsuffixed field being the first
   * copy and suffixes 2 to 6 the rest, so index-based code must map 1 to the bare name.
   */
  @NonNull
  public final LinearLayout boostItemTitleLayout;

  @NonNull
  public final LinearLayout boostItemTitleLayout2;

  @NonNull
  public final LinearLayout boostItemTitleLayout3;

  @NonNull
  public final LinearLayout boostItemTitleLayout4;

  @NonNull
  public final LinearLayout boostItemTitleLayout5;

  @NonNull
  public final LinearLayout boostItemTitleLayout6;

  /**
   * Left and right image views for each of the six boost copies, paired by suffix with the seek
   * bar of the same number.
   */
  @NonNull
  public final ImageView boostLeftImg;

  @NonNull
  public final ImageView boostLeftImg2;

  @NonNull
  public final ImageView boostLeftImg3;

  @NonNull
  public final ImageView boostLeftImg4;

  @NonNull
  public final ImageView boostLeftImg5;

  @NonNull
  public final ImageView boostLeftImg6;

  @NonNull
  public final ImageView boostRightImg;

  @NonNull
  public final ImageView boostRightImg2;

  @NonNull
  public final ImageView boostRightImg3;

  @NonNull
  public final ImageView boostRightImg4;

  @NonNull
  public final ImageView boostRightImg5;

  @NonNull
  public final ImageView boostRightImg6;

  /**
   * Six boost seek bars; the binding only holds them, so range, initial progress and listeners are
   * set by whoever uses this binding.
   */
  @NonNull
  public final SeekBar boostSeekbarProgress;

  @NonNull
  public final SeekBar boostSeekbarProgress2;

  @NonNull
  public final SeekBar boostSeekbarProgress3;

  @NonNull
  public final SeekBar boostSeekbarProgress4;

  @NonNull
  public final SeekBar boostSeekbarProgress5;

  @NonNull
  public final SeekBar boostSeekbarProgress6;

  /**
   * Title, unit and value text views follow, again six of each, matched to the seek bar with the
   * same suffix.
   */
  @NonNull
  public final TextView boostTitleTv;

  @NonNull
  public final TextView boostTitleTv2;

  @NonNull
  public final TextView boostTitleTv3;

  @NonNull
  public final TextView boostTitleTv4;

  @NonNull
  public final TextView boostTitleTv5;

  @NonNull
  public final TextView boostTitleTv6;

  @NonNull
  public final TextView boostUnitTv;

  @NonNull
  public final TextView boostUnitTv2;

  @NonNull
  public final TextView boostUnitTv3;

  @NonNull
  public final TextView boostUnitTv4;

  @NonNull
  public final TextView boostUnitTv5;

  @NonNull
  public final TextView boostUnitTv6;

  @NonNull
  public final TextView boostValueTv;

  @NonNull
  public final TextView boostValueTv2;

  @NonNull
  public final TextView boostValueTv3;

  @NonNull
  public final TextView boostValueTv4;

  @NonNull
  public final TextView boostValueTv5;

  @NonNull
  public final TextView boostValueTv6;

  /**
   * Frame layout named enableView; like every field here it is final and typed exactly as the
   * layout declares it, so a type change in the XML requires a matching change to this declaration
   * and the constructor.
   */
  @NonNull
  public final FrameLayout enableView;

  /**
   * Custom chart view of type EQChartView from the app's own customViews package, held as-is for
   * the fragment to drive.
   */
  @NonNull
  public final EQChartView eqChartChart;

  /**
   * Image view exposed for an export action; the binding attaches no click handler to it.
   */
  @NonNull
  public final ImageView exportImg;

  /**
   * Factor group, six copies per member type like the boost group, but unlike boost and freq it
   * has no unit text views, so code that loops over all three groups cannot assume a unit label
   * exists here.
   */
  @NonNull
  public final LinearLayout factorItemTitleLayout;

  @NonNull
  public final LinearLayout factorItemTitleLayout2;

  @NonNull
  public final LinearLayout factorItemTitleLayout3;

  @NonNull
  public final LinearLayout factorItemTitleLayout4;

  @NonNull
  public final LinearLayout factorItemTitleLayout5;

  @NonNull
  public final LinearLayout factorItemTitleLayout6;

  /**
   * Factor left and right images, six of each, matched by suffix to the factor seek bars below.
   */
  @NonNull
  public final ImageView factorLeftImg;

  @NonNull
  public final ImageView factorLeftImg2;

  @NonNull
  public final ImageView factorLeftImg3;

  @NonNull
  public final ImageView factorLeftImg4;

  @NonNull
  public final ImageView factorLeftImg5;

  @NonNull
  public final ImageView factorLeftImg6;

  @NonNull
  public final ImageView factorRightImg;

  @NonNull
  public final ImageView factorRightImg2;

  @NonNull
  public final ImageView factorRightImg3;

  @NonNull
  public final ImageView factorRightImg4;

  @NonNull
  public final ImageView factorRightImg5;

  @NonNull
  public final ImageView factorRightImg6;

  /**
   * Six factor seek bars, unsuffixed first, then suffixes 2 through 6.
   */
  @NonNull
  public final SeekBar factorSeekbarProgress;

  @NonNull
  public final SeekBar factorSeekbarProgress2;

  @NonNull
  public final SeekBar factorSeekbarProgress3;

  @NonNull
  public final SeekBar factorSeekbarProgress4;

  @NonNull
  public final SeekBar factorSeekbarProgress5;

  @NonNull
  public final SeekBar factorSeekbarProgress6;

  /**
   * Factor title and value text views, six each; there is no factorUnitTv counterpart.
   */
  @NonNull
  public final TextView factorTitleTv;

  @NonNull
  public final TextView factorTitleTv2;

  @NonNull
  public final TextView factorTitleTv3;

  @NonNull
  public final TextView factorTitleTv4;

  @NonNull
  public final TextView factorTitleTv5;

  @NonNull
  public final TextView factorTitleTv6;

  @NonNull
  public final TextView factorValueTv;

  @NonNull
  public final TextView factorValueTv2;

  @NonNull
  public final TextView factorValueTv3;

  @NonNull
  public final TextView factorValueTv4;

  @NonNull
  public final TextView factorValueTv5;

  @NonNull
  public final TextView factorValueTv6;

  /**
   * Freq group, laid out like the boost group with all seven member types in six copies each.
   */
  @NonNull
  public final LinearLayout freqItemTitleLayout;

  @NonNull
  public final LinearLayout freqItemTitleLayout2;

  @NonNull
  public final LinearLayout freqItemTitleLayout3;

  @NonNull
  public final LinearLayout freqItemTitleLayout4;

  @NonNull
  public final LinearLayout freqItemTitleLayout5;

  @NonNull
  public final LinearLayout freqItemTitleLayout6;

  /**
   * Freq left and right images, paired by suffix with the freq seek bars.
   */
  @NonNull
  public final ImageView freqLeftImg;

  @NonNull
  public final ImageView freqLeftImg2;

  @NonNull
  public final ImageView freqLeftImg3;

  @NonNull
  public final ImageView freqLeftImg4;

  @NonNull
  public final ImageView freqLeftImg5;

  @NonNull
  public final ImageView freqLeftImg6;

  @NonNull
  public final ImageView freqRightImg;

  @NonNull
  public final ImageView freqRightImg2;

  @NonNull
  public final ImageView freqRightImg3;

  @NonNull
  public final ImageView freqRightImg4;

  @NonNull
  public final ImageView freqRightImg5;

  @NonNull
  public final ImageView freqRightImg6;

  /**
   * Six freq seek bars; suffix N here lines up with boostSeekbarProgressN and
   * factorSeekbarProgressN by name only, nothing in this class links them.
   */
  @NonNull
  public final SeekBar freqSeekbarProgress;

  @NonNull
  public final SeekBar freqSeekbarProgress2;

  @NonNull
  public final SeekBar freqSeekbarProgress3;

  @NonNull
  public final SeekBar freqSeekbarProgress4;

  @NonNull
  public final SeekBar freqSeekbarProgress5;

  @NonNull
  public final SeekBar freqSeekbarProgress6;

  /**
   * Freq title, unit and value text views, six of each.
   */
  @NonNull
  public final TextView freqTitleTv;

  @NonNull
  public final TextView freqTitleTv2;

  @NonNull
  public final TextView freqTitleTv3;

  @NonNull
  public final TextView freqTitleTv4;

  @NonNull
  public final TextView freqTitleTv5;

  @NonNull
  public final TextView freqTitleTv6;

  @NonNull
  public final TextView freqUnitTv;

  @NonNull
  public final TextView freqUnitTv2;

  @NonNull
  public final TextView freqUnitTv3;

  @NonNull
  public final TextView freqUnitTv4;

  @NonNull
  public final TextView freqUnitTv5;

  @NonNull
  public final TextView freqUnitTv6;

  @NonNull
  public final TextView freqValueTv;

  @NonNull
  public final TextView freqValueTv2;

  @NonNull
  public final TextView freqValueTv3;

  @NonNull
  public final TextView freqValueTv4;

  @NonNull
  public final TextView freqValueTv5;

  @NonNull
  public final TextView freqValueTv6;

  /**
   * Six item view linear layouts, itemView then itemView2 to itemView6, matching the six copies in
   * each group by suffix.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final LinearLayout itemView2;

  @NonNull
  public final LinearLayout itemView3;

  @NonNull
  public final LinearLayout itemView4;

  @NonNull
  public final LinearLayout itemView5;

  @NonNull
  public final LinearLayout itemView6;

  /**
   * Level entries come in pairs of a TextView and a FrameLayout, one pair each for One to Six; the
   * fields ending in Img are typed TextView, so they cannot take image drawables through ImageView
   * methods.
   */
  @NonNull
  public final TextView levelFiveImg;

  @NonNull
  public final FrameLayout levelFiveLayout;

  @NonNull
  public final TextView levelFourImg;

  @NonNull
  public final FrameLayout levelFourLayout;

  @NonNull
  public final TextView levelOneImg;

  @NonNull
  public final FrameLayout levelOneLayout;

  @NonNull
  public final TextView levelSixImg;

  @NonNull
  public final FrameLayout levelSixLayout;

  @NonNull
  public final TextView levelThreeImg;

  @NonNull
  public final FrameLayout levelThreeLayout;

  @NonNull
  public final TextView levelTwoImg;

  @NonNull
  public final FrameLayout levelTwoLayout;

  /**
   * Second chart, of the app's MyLineChart type, kept separate from eqChartChart.
   */
  @NonNull
  public final MyLineChart lineChart;

  /**
   * Plain View fields such as maskView and the two padding views carry no widget type, so only
   * base View operations like visibility and layout params are available on them.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final View paddingFive;

  @NonNull
  public final View paddingSix;

  /**
   * Image view named resetImg; as with exportImg, any behaviour is wired up outside this binding.
   */
  @NonNull
  public final ImageView resetImg;

  /**
   * Frame layout named selectEqLayout, exposed for the fragment to reach directly.
   */
  @NonNull
  public final FrameLayout selectEqLayout;

  /**
   * Six plain View shadows, shadow1 to shadow6, numbered from 1 unlike the groups above whose
   * first copy has no suffix.
   */
  @NonNull
  public final View shadow1;

  @NonNull
  public final View shadow2;

  @NonNull
  public final View shadow3;

  @NonNull
  public final View shadow4;

  @NonNull
  public final View shadow5;

  @NonNull
  public final View shadow6;

  /**
   * Framework Switch widget rather than a compat switch, so its API is android.widget.Switch.
   */
  @NonNull
  public final Switch switchView;

  /**
   * Text view named titleTv, last field in the alphabetical order.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * Takes the binding component, the layout root and the local field count, then one view per
   * field in the same alphabetical order as the declarations; swapping two same-typed arguments
   * compiles fine but binds the wrong view, so the call site must keep the order exactly.
   */
  public FragmentParametricEqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout boostItemTitleLayout, LinearLayout boostItemTitleLayout2,
      LinearLayout boostItemTitleLayout3, LinearLayout boostItemTitleLayout4,
      LinearLayout boostItemTitleLayout5, LinearLayout boostItemTitleLayout6, ImageView boostLeftImg,
      ImageView boostLeftImg2, ImageView boostLeftImg3, ImageView boostLeftImg4,
      ImageView boostLeftImg5, ImageView boostLeftImg6, ImageView boostRightImg,
      ImageView boostRightImg2, ImageView boostRightImg3, ImageView boostRightImg4,
      ImageView boostRightImg5, ImageView boostRightImg6, SeekBar boostSeekbarProgress,
      SeekBar boostSeekbarProgress2, SeekBar boostSeekbarProgress3, SeekBar boostSeekbarProgress4,
      SeekBar boostSeekbarProgress5, SeekBar boostSeekbarProgress6, TextView boostTitleTv,
      TextView boostTitleTv2, TextView boostTitleTv3, TextView boostTitleTv4,
      TextView boostTitleTv5, TextView boostTitleTv6, TextView boostUnitTv, TextView boostUnitTv2,
      TextView boostUnitTv3, TextView boostUnitTv4, TextView boostUnitTv5, TextView boostUnitTv6,
      TextView boostValueTv, TextView boostValueTv2, TextView boostValueTv3, TextView boostValueTv4,
      TextView boostValueTv5, TextView boostValueTv6, FrameLayout enableView,
      EQChartView eqChartChart, ImageView exportImg, LinearLayout factorItemTitleLayout,
      LinearLayout factorItemTitleLayout2, LinearLayout factorItemTitleLayout3,
      LinearLayout factorItemTitleLayout4, LinearLayout factorItemTitleLayout5,
      LinearLayout factorItemTitleLayout6, ImageView factorLeftImg, ImageView factorLeftImg2,
      ImageView factorLeftImg3, ImageView factorLeftImg4, ImageView factorLeftImg5,
      ImageView factorLeftImg6, ImageView factorRightImg, ImageView factorRightImg2,
      ImageView factorRightImg3, ImageView factorRightImg4, ImageView factorRightImg5,
      ImageView factorRightImg6, SeekBar factorSeekbarProgress, SeekBar factorSeekbarProgress2,
      SeekBar factorSeekbarProgress3, SeekBar factorSeekbarProgress4,
      SeekBar factorSeekbarProgress5, SeekBar factorSeekbarProgress6, TextView factorTitleTv,
      TextView factorTitleTv2, TextView factorTitleTv3, TextView factorTitleTv4,
      TextView factorTitleTv5, TextView factorTitleTv6, TextView factorValueTv,
      TextView factorValueTv2, TextView factorValueTv3, TextView factorValueTv4,
      TextView factorValueTv5, TextView factorValueTv6, LinearLayout freqItemTitleLayout,
      LinearLayout freqItemTitleLayout2, LinearLayout freqItemTitleLayout3,
      LinearLayout freqItemTitleLayout4, LinearLayout freqItemTitleLayout5,
      LinearLayout freqItemTitleLayout6, ImageView freqLeftImg, ImageView freqLeftImg2,
      ImageView freqLeftImg3, ImageView freqLeftImg4, ImageView freqLeftImg5,
      ImageView freqLeftImg6, ImageView freqRightImg, ImageView freqRightImg2,
      ImageView freqRightImg3, ImageView freqRightImg4, ImageView freqRightImg5,
      ImageView freqRightImg6, SeekBar freqSeekbarProgress, SeekBar freqSeekbarProgress2,
      SeekBar freqSeekbarProgress3, SeekBar freqSeekbarProgress4, SeekBar freqSeekbarProgress5,
      SeekBar freqSeekbarProgress6, TextView freqTitleTv, TextView freqTitleTv2,
      TextView freqTitleTv3, TextView freqTitleTv4, TextView freqTitleTv5, TextView freqTitleTv6,
      TextView freqUnitTv, TextView freqUnitTv2, TextView freqUnitTv3, TextView freqUnitTv4,
      TextView freqUnitTv5, TextView freqUnitTv6, TextView freqValueTv, TextView freqValueTv2,
      TextView freqValueTv3, TextView freqValueTv4, TextView freqValueTv5, TextView freqValueTv6,
      LinearLayout itemView, LinearLayout itemView2, LinearLayout itemView3, LinearLayout itemView4,
      LinearLayout itemView5, LinearLayout itemView6, TextView levelFiveImg,
      FrameLayout levelFiveLayout, TextView levelFourImg, FrameLayout levelFourLayout,
      TextView levelOneImg, FrameLayout levelOneLayout, TextView levelSixImg,
      FrameLayout levelSixLayout, TextView levelThreeImg, FrameLayout levelThreeLayout,
      TextView levelTwoImg, FrameLayout levelTwoLayout, MyLineChart lineChart, View maskView,
      View paddingFive, View paddingSix, ImageView resetImg, FrameLayout selectEqLayout,
      View shadow1, View shadow2, View shadow3, View shadow4, View shadow5, View shadow6,
      Switch switchView, TextView titleTv) {
    // The superclass call must come first in Java, and it records the component, root view and
    // observable field count before any view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored unchanged; no null check is made here despite the NonNull
    // annotations, so a missing view would surface later as a null dereference at its first use.
    this.boostItemTitleLayout = boostItemTitleLayout;
    this.boostItemTitleLayout2 = boostItemTitleLayout2;
    this.boostItemTitleLayout3 = boostItemTitleLayout3;
    this.boostItemTitleLayout4 = boostItemTitleLayout4;
    this.boostItemTitleLayout5 = boostItemTitleLayout5;
    this.boostItemTitleLayout6 = boostItemTitleLayout6;
    this.boostLeftImg = boostLeftImg;
    this.boostLeftImg2 = boostLeftImg2;
    this.boostLeftImg3 = boostLeftImg3;
    this.boostLeftImg4 = boostLeftImg4;
    this.boostLeftImg5 = boostLeftImg5;
    this.boostLeftImg6 = boostLeftImg6;
    this.boostRightImg = boostRightImg;
    this.boostRightImg2 = boostRightImg2;
    this.boostRightImg3 = boostRightImg3;
    this.boostRightImg4 = boostRightImg4;
    this.boostRightImg5 = boostRightImg5;
    this.boostRightImg6 = boostRightImg6;
    this.boostSeekbarProgress = boostSeekbarProgress;
    this.boostSeekbarProgress2 = boostSeekbarProgress2;
    this.boostSeekbarProgress3 = boostSeekbarProgress3;
    this.boostSeekbarProgress4 = boostSeekbarProgress4;
    this.boostSeekbarProgress5 = boostSeekbarProgress5;
    this.boostSeekbarProgress6 = boostSeekbarProgress6;
    this.boostTitleTv = boostTitleTv;
    this.boostTitleTv2 = boostTitleTv2;
    this.boostTitleTv3 = boostTitleTv3;
    this.boostTitleTv4 = boostTitleTv4;
    this.boostTitleTv5 = boostTitleTv5;
    this.boostTitleTv6 = boostTitleTv6;
    this.boostUnitTv = boostUnitTv;
    this.boostUnitTv2 = boostUnitTv2;
    this.boostUnitTv3 = boostUnitTv3;
    this.boostUnitTv4 = boostUnitTv4;
    this.boostUnitTv5 = boostUnitTv5;
    this.boostUnitTv6 = boostUnitTv6;
    this.boostValueTv = boostValueTv;
    this.boostValueTv2 = boostValueTv2;
    this.boostValueTv3 = boostValueTv3;
    this.boostValueTv4 = boostValueTv4;
    this.boostValueTv5 = boostValueTv5;
    this.boostValueTv6 = boostValueTv6;
    // Non-grouped views follow the factor, boost and freq groups only because of alphabetical
    // naming, not because of layout position.
    this.enableView = enableView;
    this.eqChartChart = eqChartChart;
    this.exportImg = exportImg;
    this.factorItemTitleLayout = factorItemTitleLayout;
    this.factorItemTitleLayout2 = factorItemTitleLayout2;
    this.factorItemTitleLayout3 = factorItemTitleLayout3;
    this.factorItemTitleLayout4 = factorItemTitleLayout4;
    this.factorItemTitleLayout5 = factorItemTitleLayout5;
    this.factorItemTitleLayout6 = factorItemTitleLayout6;
    this.factorLeftImg = factorLeftImg;
    this.factorLeftImg2 = factorLeftImg2;
    this.factorLeftImg3 = factorLeftImg3;
    this.factorLeftImg4 = factorLeftImg4;
    this.factorLeftImg5 = factorLeftImg5;
    this.factorLeftImg6 = factorLeftImg6;
    this.factorRightImg = factorRightImg;
    this.factorRightImg2 = factorRightImg2;
    this.factorRightImg3 = factorRightImg3;
    this.factorRightImg4 = factorRightImg4;
    this.factorRightImg5 = factorRightImg5;
    this.factorRightImg6 = factorRightImg6;
    this.factorSeekbarProgress = factorSeekbarProgress;
    this.factorSeekbarProgress2 = factorSeekbarProgress2;
    this.factorSeekbarProgress3 = factorSeekbarProgress3;
    this.factorSeekbarProgress4 = factorSeekbarProgress4;
    this.factorSeekbarProgress5 = factorSeekbarProgress5;
    this.factorSeekbarProgress6 = factorSeekbarProgress6;
    this.factorTitleTv = factorTitleTv;
    this.factorTitleTv2 = factorTitleTv2;
    this.factorTitleTv3 = factorTitleTv3;
    this.factorTitleTv4 = factorTitleTv4;
    this.factorTitleTv5 = factorTitleTv5;
    this.factorTitleTv6 = factorTitleTv6;
    this.factorValueTv = factorValueTv;
    this.factorValueTv2 = factorValueTv2;
    this.factorValueTv3 = factorValueTv3;
    this.factorValueTv4 = factorValueTv4;
    this.factorValueTv5 = factorValueTv5;
    this.factorValueTv6 = factorValueTv6;
    this.freqItemTitleLayout = freqItemTitleLayout;
    this.freqItemTitleLayout2 = freqItemTitleLayout2;
    this.freqItemTitleLayout3 = freqItemTitleLayout3;
    this.freqItemTitleLayout4 = freqItemTitleLayout4;
    this.freqItemTitleLayout5 = freqItemTitleLayout5;
    this.freqItemTitleLayout6 = freqItemTitleLayout6;
    this.freqLeftImg = freqLeftImg;
    this.freqLeftImg2 = freqLeftImg2;
    this.freqLeftImg3 = freqLeftImg3;
    this.freqLeftImg4 = freqLeftImg4;
    this.freqLeftImg5 = freqLeftImg5;
    this.freqLeftImg6 = freqLeftImg6;
    this.freqRightImg = freqRightImg;
    this.freqRightImg2 = freqRightImg2;
    this.freqRightImg3 = freqRightImg3;
    this.freqRightImg4 = freqRightImg4;
    this.freqRightImg5 = freqRightImg5;
    this.freqRightImg6 = freqRightImg6;
    this.freqSeekbarProgress = freqSeekbarProgress;
    this.freqSeekbarProgress2 = freqSeekbarProgress2;
    this.freqSeekbarProgress3 = freqSeekbarProgress3;
    this.freqSeekbarProgress4 = freqSeekbarProgress4;
    this.freqSeekbarProgress5 = freqSeekbarProgress5;
    this.freqSeekbarProgress6 = freqSeekbarProgress6;
    this.freqTitleTv = freqTitleTv;
    this.freqTitleTv2 = freqTitleTv2;
    this.freqTitleTv3 = freqTitleTv3;
    this.freqTitleTv4 = freqTitleTv4;
    this.freqTitleTv5 = freqTitleTv5;
    this.freqTitleTv6 = freqTitleTv6;
    this.freqUnitTv = freqUnitTv;
    this.freqUnitTv2 = freqUnitTv2;
    this.freqUnitTv3 = freqUnitTv3;
    this.freqUnitTv4 = freqUnitTv4;
    this.freqUnitTv5 = freqUnitTv5;
    this.freqUnitTv6 = freqUnitTv6;
    this.freqValueTv = freqValueTv;
    this.freqValueTv2 = freqValueTv2;
    this.freqValueTv3 = freqValueTv3;
    this.freqValueTv4 = freqValueTv4;
    this.freqValueTv5 = freqValueTv5;
    this.freqValueTv6 = freqValueTv6;
    // Item layouts and level pairs are stored next, again in name order rather than screen order.
    this.itemView = itemView;
    this.itemView2 = itemView2;
    this.itemView3 = itemView3;
    this.itemView4 = itemView4;
    this.itemView5 = itemView5;
    this.itemView6 = itemView6;
    this.levelFiveImg = levelFiveImg;
    this.levelFiveLayout = levelFiveLayout;
    this.levelFourImg = levelFourImg;
    this.levelFourLayout = levelFourLayout;
    this.levelOneImg = levelOneImg;
    this.levelOneLayout = levelOneLayout;
    this.levelSixImg = levelSixImg;
    this.levelSixLayout = levelSixLayout;
    this.levelThreeImg = levelThreeImg;
    this.levelThreeLayout = levelThreeLayout;
    this.levelTwoImg = levelTwoImg;
    this.levelTwoLayout = levelTwoLayout;
    // Remaining single views, charts, mask, padding, shadows, switch and title, complete the
    // assignments; every final field must be set here or the class will not compile.
    this.lineChart = lineChart;
    this.maskView = maskView;
    this.paddingFive = paddingFive;
    this.paddingSix = paddingSix;
    this.resetImg = resetImg;
    this.selectEqLayout = selectEqLayout;
    this.shadow1 = shadow1;
    this.shadow2 = shadow2;
    this.shadow3 = shadow3;
    this.shadow4 = shadow4;
    this.shadow5 = shadow5;
    this.shadow6 = shadow6;
    this.switchView = switchView;
    this.titleTv = titleTv;
  }

  /**
   * Convenience overload that forwards to the four-argument inflate with the library's default
   * binding component, so most callers need not pass one.
   */
  @NonNull
  public static FragmentParametricEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflater use root's layout params while
    // leaving the view unattached, the usual choice inside a fragment's view creation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for inflating without a parent; it forwards with the default component to the
   * two-argument form, which passes a null root.
   */
  @NonNull
  public static FragmentParametricEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated full form that every inflating overload ends in; it supplies this layout's resource
   * id so the helper inflates fragment_parametric_eq and returns its binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentParametricEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return of inflateInternal to this binding type,
    // so no cast is needed at the call.
    return ViewDataBinding.<FragmentParametricEqBinding>inflateInternal(inflater, R.layout.fragment_parametric_eq, root, attachToRoot, component);
  }

  /**
   * Deprecated form with an explicit component and no parent; it calls the same helper directly
   * rather than through the four-argument overload.
   */
  @NonNull
  @Deprecated
  public static FragmentParametricEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot false, so the inflated view has no parent-derived layout
    // params and the caller must attach it and supply params itself.
    return ViewDataBinding.<FragmentParametricEqBinding>inflateInternal(inflater, R.layout.fragment_parametric_eq, null, false, component);
  }

  /**
   * Builds a binding for a view that already exists, using the default component; the view is
   * expected to come from fragment_parametric_eq.
   */
  public static FragmentParametricEqBinding bind(@NonNull View view) {
    // Delegates to the deprecated two-argument bind, which holds the only cast in this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated bind that names this layout's resource id when asking the superclass helper for a
   * binding.
   */
  @Deprecated
  public static FragmentParametricEqBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind is typed as the general ViewDataBinding, so the result is cast here; if
    // the returned binding were of another type the cast would throw ClassCastException at this
    // line.
    return (FragmentParametricEqBinding)bind(component, view, R.layout.fragment_parametric_eq);
  }
}
