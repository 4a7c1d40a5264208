/*
 * Binds the children of the fragment_activation_set_data layout to typed final fields, so callers
 * reach each view without doing their own id lookups. An instance comes from one of two paths. The
 * inflate methods inflate the layout and then delegate to bind. Calling bind directly works on a
 * root that was inflated elsewhere. bind looks up every required child by resource id in a fixed
 * order and stops at the first one that is absent, throwing an exception that names it. The
 * instance holds nothing but these view references, and getRoot returns the CoordinatorLayout root
 * for the caller to install.
 */
package com.norvator.mint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvator.mint.R;
import com.norvator.mint.customcomponents.NeedFoxHelpBarButton;
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot. Every other field is public and final, set once by the constructor and never
 * reassigned.
 */
public final class FragmentActivationSetDataBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to CoordinatorLayout only after
   * all child lookups succeed, so a root of another class fails with a ClassCastException at that
   * late point.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView accessPointNamesLabel;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Held as the app's own toolbar layout type rather than a platform one. The lookup in bind
   * assigns the found view to this type, so the layout must declare that class or a subclass at
   * this id.
   */
  @NonNull
  public final TitleCasedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatTextView createLabel;

  @NonNull
  public final AppCompatTextView enableLabel;

  @NonNull
  public final AppCompatTextView enableNetworkLabel;

  @NonNull
  public final AppCompatTextView goToLabel;

  /**
   * Typed as the app's NeedFoxHelpBarButton component. Like every other field it is required, so a
   * layout variant without this id cannot be bound at all.
   */
  @NonNull
  public final NeedFoxHelpBarButton icchat;

  @NonNull
  public final AppCompatTextView newAccessPointLabel;

  @NonNull
  public final AppCompatTextView openLabel;

  @NonNull
  public final AppCompatTextView openNetworkLabel;

  @NonNull
  public final AppCompatButton openSettingsButton;

  @NonNull
  public final AppCompatTextView selectLabel;

  /**
   * From here, most settings entries come as a text view followed by a button with the same base
   * name plus Button, for instance settingsMcc and settingsMccButton. Both halves are looked up
   * separately, so either one missing stops binding.
   */
  @NonNull
  public final AppCompatTextView settingsAp;

  @NonNull
  public final AppCompatButton settingsApButton;

  @NonNull
  public final AppCompatTextView settingsApnProtocol;

  @NonNull
  public final AppCompatButton settingsApnProtocolButton;

  @NonNull
  public final AppCompatTextView settingsApnRoaming;

  @NonNull
  public final AppCompatButton settingsApnRoamingButton;

  @NonNull
  public final AppCompatTextView settingsLabel;

  @NonNull
  public final AppCompatTextView settingsMcc;

  @NonNull
  public final AppCompatButton settingsMccButton;

  @NonNull
  public final AppCompatTextView settingsMmsc;

  @NonNull
  public final AppCompatButton settingsMmscButton;

  @NonNull
  public final AppCompatTextView settingsMnc;

  @NonNull
  public final AppCompatButton settingsMncButton;

  @NonNull
  public final AppCompatTextView settingsName;

  @NonNull
  public final AppCompatButton settingsNameButton;

  @NonNull
  public final AppCompatTextView settingsProxy;

  @NonNull
  public final AppCompatButton settingsProxyButton;

  @NonNull
  public final AppCompatTextView settingsType;

  @NonNull
  public final AppCompatButton settingsTypeButton;

  /**
   * The three arrow fields are plain ImageView rather than an AppCompat subtype, so only ImageView
   * methods are available on them without a further cast.
   */
  @NonNull
  public final ImageView stepOneArrowLeft;

  @NonNull
  public final ImageView stepOneArrowRight;

  @NonNull
  public final AppCompatTextView stepOneLabel;

  @NonNull
  public final AppCompatTextView stepThreeDescription;

  /**
   * The only LinearLayout field. The binding exposes this container itself, not any of its
   * children beyond those declared as separate fields.
   */
  @NonNull
  public final LinearLayout stepThreeDetails;

  @NonNull
  public final AppCompatTextView stepThreeLabel;

  @NonNull
  public final ImageView stepTwoArrowRight;

  @NonNull
  public final AppCompatTextView stepTwoLabel;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Takes the root and then each child in the same order the fields are declared. bind is the only
   * caller in this file, and it passes views it has already checked for null.
   */
  public FragmentActivationSetDataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView accessPointNamesLabel, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatButton buttonContinue,
      @NonNull TitleCasedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatTextView createLabel, @NonNull AppCompatTextView enableLabel,
      @NonNull AppCompatTextView enableNetworkLabel, @NonNull AppCompatTextView goToLabel,
      @NonNull NeedFoxHelpBarButton icchat, @NonNull AppCompatTextView newAccessPointLabel,
      @NonNull AppCompatTextView openLabel, @NonNull AppCompatTextView openNetworkLabel,
      @NonNull AppCompatButton openSettingsButton, @NonNull AppCompatTextView selectLabel,
      @NonNull AppCompatTextView settingsAp, @NonNull AppCompatButton settingsApButton,
      @NonNull AppCompatTextView settingsApnProtocol,
      @NonNull AppCompatButton settingsApnProtocolButton,
      @NonNull AppCompatTextView settingsApnRoaming,
      @NonNull AppCompatButton settingsApnRoamingButton, @NonNull AppCompatTextView settingsLabel,
      @NonNull AppCompatTextView settingsMcc, @NonNull AppCompatButton settingsMccButton,
      @NonNull AppCompatTextView settingsMmsc, @NonNull AppCompatButton settingsMmscButton,
      @NonNull AppCompatTextView settingsMnc, @NonNull AppCompatButton settingsMncButton,
      @NonNull AppCompatTextView settingsName, @NonNull AppCompatButton settingsNameButton,
      @NonNull AppCompatTextView settingsProxy, @NonNull AppCompatButton settingsProxyButton,
      @NonNull AppCompatTextView settingsType, @NonNull AppCompatButton settingsTypeButton,
      @NonNull ImageView stepOneArrowLeft, @NonNull ImageView stepOneArrowRight,
      @NonNull AppCompatTextView stepOneLabel, @NonNull AppCompatTextView stepThreeDescription,
      @NonNull LinearLayout stepThreeDetails, @NonNull AppCompatTextView stepThreeLabel,
      @NonNull ImageView stepTwoArrowRight, @NonNull AppCompatTextView stepTwoLabel,
      @NonNull AppCompatTextView subtitleText) {
    // Plain assignments with no checks. The NonNull annotations document the contract for a direct
    // caller but do not enforce it at runtime.
    this.rootView = rootView;
    this.accessPointNamesLabel = accessPointNamesLabel;
    this.appBarLayout = appBarLayout;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.createLabel = createLabel;
    this.enableLabel = enableLabel;
    this.enableNetworkLabel = enableNetworkLabel;
    this.goToLabel = goToLabel;
    this.icchat = icchat;
    this.newAccessPointLabel = newAccessPointLabel;
    this.openLabel = openLabel;
    this.openNetworkLabel = openNetworkLabel;
    this.openSettingsButton = openSettingsButton;
    this.selectLabel = selectLabel;
    this.settingsAp = settingsAp;
    this.settingsApButton = settingsApButton;
    this.settingsApnProtocol = settingsApnProtocol;
    this.settingsApnProtocolButton = settingsApnProtocolButton;
    this.settingsApnRoaming = settingsApnRoaming;
    this.settingsApnRoamingButton = settingsApnRoamingButton;
    this.settingsLabel = settingsLabel;
    this.settingsMcc = settingsMcc;
    this.settingsMccButton = settingsMccButton;
    this.settingsMmsc = settingsMmsc;
    this.settingsMmscButton = settingsMmscButton;
    this.settingsMnc = settingsMnc;
    this.settingsMncButton = settingsMncButton;
    this.settingsName = settingsName;
    this.settingsNameButton = settingsNameButton;
    this.settingsProxy = settingsProxy;
    this.settingsProxyButton = settingsProxyButton;
    this.settingsType = settingsType;
    this.settingsTypeButton = settingsTypeButton;
    this.stepOneArrowLeft = stepOneArrowLeft;
    this.stepOneArrowRight = stepOneArrowRight;
    this.stepOneLabel = stepOneLabel;
    this.stepThreeDescription = stepThreeDescription;
    this.stepThreeDetails = stepThreeDetails;
    this.stepThreeLabel = stepThreeLabel;
    this.stepTwoArrowRight = stepTwoArrowRight;
    this.stepTwoLabel = stepTwoLabel;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout instance on every call, the one bind received, with the
    // return type narrowed from the interface's View.
    return rootView;
  }

  /**
   * Overload for callers that have no parent at hand.
   */
  @NonNull
  public static FragmentActivationSetDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is not attached and gets no layout params
    // from a parent. The caller adds it to a hierarchy wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationSetDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment fixed to false even when the caller asked for it. A non-null parent
    // still lets the inflater build matching layout params for the root, and attachment is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_activation_set_data, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment. So when a child is missing, the exception is thrown after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Does not inflate or attach anything. It only finds the required children under the given root
   * and checks that each one exists.
   */
  @NonNull
  public static FragmentActivationSetDataBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, which names it in the exception below.
    int id;
    // Labelled block: each failed lookup leaves it with break, which skips the return and lands on
    // the throw. Reaching the return means every required child was found. Because lookups stop at
    // the first gap, only one missing id is reported even when several are absent.
    missingId: {
      // id is reassigned before each lookup, so at a break it holds exactly the id that failed.
      // For example, if accessPointNamesLabel is present but appBarLayout is absent, id equals
      // R.id.appBarLayout when the throw runs.
      id = R.id.accessPointNamesLabel;
      // findChildViewById is generic, so the found view is cast to the variable's declared type
      // here. A view that exists at this id but has an incompatible class fails with a
      // ClassCastException rather than the missing-view error.
      AppCompatTextView accessPointNamesLabel = ViewBindings.findChildViewById(rootView, id);
      if (accessPointNamesLabel == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // Same pattern with a custom type. The cast at assignment requires the layout to use
      // TitleCasedCollapsingToolbarLayout or a subclass at this id.
      TitleCasedCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.createLabel;
      AppCompatTextView createLabel = ViewBindings.findChildViewById(rootView, id);
      if (createLabel == null) {
        break missingId;
      }

      id = R.id.enableLabel;
      AppCompatTextView enableLabel = ViewBindings.findChildViewById(rootView, id);
      if (enableLabel == null) {
        break missingId;
      }

      id = R.id.enableNetworkLabel;
      AppCompatTextView enableNetworkLabel = ViewBindings.findChildViewById(rootView, id);
      if (enableNetworkLabel == null) {
        break missingId;
      }

      id = R.id.goToLabel;
      AppCompatTextView goToLabel = ViewBindings.findChildViewById(rootView, id);
      if (goToLabel == null) {
        break missingId;
      }

      id = R.id.icchat;
      // Lookup for the app's own button component. It follows the same found-or-break rule as the
      // platform widgets around it.
      NeedFoxHelpBarButton icchat = ViewBindings.findChildViewById(rootView, id);
      if (icchat == null) {
        break missingId;
      }

      id = R.id.newAccessPointLabel;
      AppCompatTextView newAccessPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (newAccessPointLabel == null) {
        break missingId;
      }

      id = R.id.openLabel;
      AppCompatTextView openLabel = ViewBindings.findChildViewById(rootView, id);
      if (openLabel == null) {
        break missingId;
      }

      id = R.id.openNetworkLabel;
      AppCompatTextView openNetworkLabel = ViewBindings.findChildViewById(rootView, id);
      if (openNetworkLabel == null) {
        break missingId;
      }

      id = R.id.openSettingsButton;
      AppCompatButton openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      id = R.id.selectLabel;
      AppCompatTextView selectLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectLabel == null) {
        break missingId;
      }

      id = R.id.settingsAp;
      AppCompatTextView settingsAp = ViewBindings.findChildViewById(rootView, id);
      if (settingsAp == null) {
        break missingId;
      }

      id = R.id.settingsApButton;
      AppCompatButton settingsApButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsApButton == null) {
        break missingId;
      }

      id = R.id.settingsApnProtocol;
      AppCompatTextView settingsApnProtocol = ViewBindings.findChildViewById(rootView, id);
      if (settingsApnProtocol == null) {
        break missingId;
      }

      id = R.id.settingsApnProtocolButton;
      AppCompatButton settingsApnProtocolButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsApnProtocolButton == null) {
        break missingId;
      }

      id = R.id.settingsApnRoaming;
      AppCompatTextView settingsApnRoaming = ViewBindings.findChildViewById(rootView, id);
      if (settingsApnRoaming == null) {
        break missingId;
      }

      id = R.id.settingsApnRoamingButton;
      AppCompatButton settingsApnRoamingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsApnRoamingButton == null) {
        break missingId;
      }

      id = R.id.settingsLabel;
      AppCompatTextView settingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsLabel == null) {
        break missingId;
      }

      id = R.id.settingsMcc;
      AppCompatTextView settingsMcc = ViewBindings.findChildViewById(rootView, id);
      if (settingsMcc == null) {
        break missingId;
      }

      id = R.id.settingsMccButton;
      AppCompatButton settingsMccButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsMccButton == null) {
        break missingId;
      }

      id = R.id.settingsMmsc;
      AppCompatTextView settingsMmsc = ViewBindings.findChildViewById(rootView, id);
      if (settingsMmsc == null) {
        break missingId;
      }

      id = R.id.settingsMmscButton;
      AppCompatButton settingsMmscButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsMmscButton == null) {
        break missingId;
      }

      id = R.id.settingsMnc;
      AppCompatTextView settingsMnc = ViewBindings.findChildViewById(rootView, id);
      if (settingsMnc == null) {
        break missingId;
      }

      id = R.id.settingsMncButton;
      AppCompatButton settingsMncButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsMncButton == null) {
        break missingId;
      }

      id = R.id.settingsName;
      AppCompatTextView settingsName = ViewBindings.findChildViewById(rootView, id);
      if (settingsName == null) {
        break missingId;
      }

      id = R.id.settingsNameButton;
      AppCompatButton settingsNameButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsNameButton == null) {
        break missingId;
      }

      id = R.id.settingsProxy;
      AppCompatTextView settingsProxy = ViewBindings.findChildViewById(rootView, id);
      if (settingsProxy == null) {
        break missingId;
      }

      id = R.id.settingsProxyButton;
      AppCompatButton settingsProxyButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsProxyButton == null) {
        break missingId;
      }

      id = R.id.settingsType;
      AppCompatTextView settingsType = ViewBindings.findChildViewById(rootView, id);
      if (settingsType == null) {
        break missingId;
      }

      id = R.id.settingsTypeButton;
      AppCompatButton settingsTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsTypeButton == null) {
        break missingId;
      }

      id = R.id.stepOneArrowLeft;
      ImageView stepOneArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (stepOneArrowLeft == null) {
        break missingId;
      }

      id = R.id.stepOneArrowRight;
      ImageView stepOneArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (stepOneArrowRight == null) {
        break missingId;
      }

      id = R.id.stepOneLabel;
      AppCompatTextView stepOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepOneLabel == null) {
        break missingId;
      }

      id = R.id.stepThreeDescription;
      AppCompatTextView stepThreeDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeDescription == null) {
        break missingId;
      }

      id = R.id.stepThreeDetails;
      // The container is looked up and required in the same way as the single widgets. An empty or
      // differently typed container at this id is handled as for any other view.
      LinearLayout stepThreeDetails = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeDetails == null) {
        break missingId;
      }

      id = R.id.stepThreeLabel;
      AppCompatTextView stepThreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeLabel == null) {
        break missingId;
      }

      id = R.id.stepTwoArrowRight;
      ImageView stepTwoArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoArrowRight == null) {
        break missingId;
      }

      id = R.id.stepTwoLabel;
      AppCompatTextView stepTwoLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoLabel == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Only reached when all forty-two child lookups succeed. The root cast happens here, and the
      // arguments must follow the constructor's parameter order exactly. Adding a view means
      // adding it at the same position in the fields, the constructor and this call.
      return new FragmentActivationSetDataBinding((CoordinatorLayout) rootView,
          accessPointNamesLabel, appBarLayout, buttonContinue, collapsingToolbarLayout, createLabel,
          enableLabel, enableNetworkLabel, goToLabel, icchat, newAccessPointLabel, openLabel,
          openNetworkLabel, openSettingsButton, selectLabel, settingsAp, settingsApButton,
          settingsApnProtocol, settingsApnProtocolButton, settingsApnRoaming,
          settingsApnRoamingButton, settingsLabel, settingsMcc, settingsMccButton, settingsMmsc,
          settingsMmscButton, settingsMnc, settingsMncButton, settingsName, settingsNameButton,
          settingsProxy, settingsProxyButton, settingsType, settingsTypeButton, stepOneArrowLeft,
          stepOneArrowRight, stepOneLabel, stepThreeDescription, stepThreeDetails, stepThreeLabel,
          stepTwoArrowRight, stepTwoLabel, subtitleText);
    }
    // Turns the failing numeric id back into its resource name in package:type/entry form, so the
    // message identifies the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so this path never returns a binding. The message is the fixed
    // prefix joined to the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
