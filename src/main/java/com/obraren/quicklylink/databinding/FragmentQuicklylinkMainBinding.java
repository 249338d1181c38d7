/*
 * Wraps the main quick-link page inside a scrolling root and gives typed access to its title,
 * connection state, wifi list container, value and function containers, and a set of tile views.
 * inflate builds the tree from the layout and passes it to bind. bind finds all twelve views by id
 * in field order and throws on the first one missing. The result is either a binding whose every
 * field is set, or an exception naming the missing view.
 */
package com.obraren.quicklylink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tools.base.view.TopViewBottomTextView;
import com.tools.base.view.textview.MediumTextView;
import com.obraren.business.fakepage.wifi.BaseWiFiListContainer;
import com.obraren.quicklylink.R;
import com.obraren.quicklylink.view.TopTextBottomTextView;

public final class FragmentQuicklylinkMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * One of three tiles of the TopViewBottomTextView type. The other three tiles use the separate
   * TopTextBottomTextView type, so the two groups are not interchangeable.
   */
  @NonNull
  public final TopViewBottomTextView antiRubbingNet;

  @NonNull
  public final TopViewBottomTextView batteryLife;

  /**
   * 功能名称的容器
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout functionContainer;

  @NonNull
  public final TopTextBottomTextView improvedStability;

  @NonNull
  public final FrameLayout mainTopFl;

  @NonNull
  public final MediumTextView netTitle;

  @NonNull
  public final TopTextBottomTextView networkDelay;

  /**
   * 数值的容器
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout numericalValueContainer;

  @NonNull
  public final TopTextBottomTextView optimizeLatency;

  @NonNull
  public final TopViewBottomTextView rightLinkRemine;

  @NonNull
  public final MediumTextView wifiConnectState;

  @NonNull
  public final BaseWiFiListContainer wifiContainer;

  /**
   * Private, so construction goes only through bind, which has already checked each argument for
   * null.
   */
  private FragmentQuicklylinkMainBinding(@NonNull NestedScrollView rootView,
      @NonNull TopViewBottomTextView antiRubbingNet, @NonNull TopViewBottomTextView batteryLife,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout functionContainer,
      @NonNull TopTextBottomTextView improvedStability, @NonNull FrameLayout mainTopFl,
      @NonNull MediumTextView netTitle, @NonNull TopTextBottomTextView networkDelay,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout numericalValueContainer,
      @NonNull TopTextBottomTextView optimizeLatency, @NonNull TopViewBottomTextView rightLinkRemine,
      @NonNull MediumTextView wifiConnectState, @NonNull BaseWiFiListContainer wifiContainer) {
    this.rootView = rootView;
    this.antiRubbingNet = antiRubbingNet;
    this.batteryLife = batteryLife;
    this.functionContainer = functionContainer;
    this.improvedStability = improvedStability;
    this.mainTopFl = mainTopFl;
    this.netTitle = netTitle;
    this.networkDelay = networkDelay;
    this.numericalValueContainer = numericalValueContainer;
    this.optimizeLatency = optimizeLatency;
    this.rightLinkRemine = rightLinkRemine;
    this.wifiConnectState = wifiConnectState;
    this.wifiContainer = wifiContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuicklylinkMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuicklylinkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create layout params for the root, while attaching is done
    // separately below. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_quicklylink_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuicklylinkMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step assigns id before searching, so breaking on a null leaves id set to that view's
    // id, which the code after the block reports. A view found but of a different class fails
    // instead with ClassCastException at its assignment, because findViewById returns whatever
    // type the variable asks for.
    missingId: {
      id = R.id.anti_rubbing_net;
      TopViewBottomTextView antiRubbingNet = rootView.findViewById(id);
      if (antiRubbingNet == null) {
        break missingId;
      }

      id = R.id.battery_life;
      TopViewBottomTextView batteryLife = rootView.findViewById(id);
      if (batteryLife == null) {
        break missingId;
      }

      id = R.id.function_container;
      // Uses the same ConstraintLayout class as the import, only written with its full name.
      androidx.constraintlayout.widget.ConstraintLayout functionContainer = rootView.findViewById(id);
      if (functionContainer == null) {
        break missingId;
      }

      id = R.id.improved_stability;
      TopTextBottomTextView improvedStability = rootView.findViewById(id);
      if (improvedStability == null) {
        break missingId;
      }

      id = R.id.main_top_fl;
      FrameLayout mainTopFl = rootView.findViewById(id);
      if (mainTopFl == null) {
        break missingId;
      }

      id = R.id.net_title;
      MediumTextView netTitle = rootView.findViewById(id);
      if (netTitle == null) {
        break missingId;
      }

      id = R.id.network_delay;
      TopTextBottomTextView networkDelay = rootView.findViewById(id);
      if (networkDelay == null) {
        break missingId;
      }

      id = R.id.numerical_value_container;
      androidx.constraintlayout.widget.ConstraintLayout numericalValueContainer = rootView.findViewById(id);
      if (numericalValueContainer == null) {
        break missingId;
      }

      id = R.id.optimize_latency;
      TopTextBottomTextView optimizeLatency = rootView.findViewById(id);
      if (optimizeLatency == null) {
        break missingId;
      }

      // The id name right_link_remine matches the field name as it stands, so renaming either one
      // breaks the lookup.
      id = R.id.right_link_remine;
      TopViewBottomTextView rightLinkRemine = rootView.findViewById(id);
      if (rightLinkRemine == null) {
        break missingId;
      }

      id = R.id.wifi_connect_state;
      MediumTextView wifiConnectState = rootView.findViewById(id);
      if (wifiConnectState == null) {
        break missingId;
      }

      id = R.id.wifi_container;
      BaseWiFiListContainer wifiContainer = rootView.findViewById(id);
      if (wifiContainer == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException once every
      // child has been found.
      return new FragmentQuicklylinkMainBinding((NestedScrollView) rootView, antiRubbingNet,
          batteryLife, functionContainer, improvedStability, mainTopFl, netTitle, networkDelay,
          numericalValueContainer, optimizeLatency, rightLinkRemine, wifiConnectState,
          wifiContainer);
    }
    // getResourceName turns the int id into its resource name, so a missing wifi list container is
    // reported as its wifi_container entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
