/*
 * Builds the one navigation request from the signal strength screen, to the placement video with
 * an int "type". The request stores "type" in a private map, setType overwrites it, and
 * getArguments copies it into a new Bundle each time the navigation library asks.
 */
package com.norvator.mint.fragments.mhi.setup;

import android.os.Bundle;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.norvator.mint.R;
import java.lang.Object;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;

public class MHINetworkSignalStrengthFragmentDirections {
  private MHINetworkSignalStrengthFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static ActionPlacementVideoFragment actionPlacementVideoFragment(int type) {
    return new ActionPlacementVideoFragment(type);
  }

  public static class ActionPlacementVideoFragment implements NavDirections {
    /**
     * Private raw map whose only writers are the constructor and setType, so "type" is never
     * absent.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPlacementVideoFragment(int type) {
      this.arguments.put("type", type);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPlacementVideoFragment setType(int type) {
      this.arguments.put("type", type);
      return this;
    }

    /** The video to play: an MHISetupVideoType value. */
    @SuppressWarnings("unchecked")
    public int getType() {
      return (int) arguments.get("type");
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The check always passes, since the constructor stores the key. The value goes out under
      // the same "type" name that MHIPlacementVideoFragmentArgs.fromBundle reads.
      if (arguments.containsKey("type")) {
        int type = (int) arguments.get("type");
        __result.putInt("type", type);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The gateway-setup screen's directions use this same action id, so both screens navigate by
      // one id.
      return R.id.action_placementVideoFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionPlacementVideoFragment that = (ActionPlacementVideoFragment) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != that.getType()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With type 2 and action id 4 the result is 31 × 33 + 4 = 1027.
      result = 31 * result + getType();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPlacementVideoFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }
  }
}
