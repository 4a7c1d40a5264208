/*
 * Reads and writes the placement video screen's "type" argument. fromBundle builds the args from
 * the Bundle the screen receives and throws when "type" is missing. toBundle turns them back into
 * a Bundle under the same key.
 */
package com.norvator.mint.fragments.mhi.setup;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.lang.IllegalArgumentException;
import java.lang.Object;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;

/**
 * The placement video screen's argument: "type", an MHISetupVideoType value (ideal location or good spot).
 */
public class MHIPlacementVideoFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used by fromBundle, which fills the map itself after creating the empty instance.
   */
  private MHIPlacementVideoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MHIPlacementVideoFragmentArgs(HashMap argumentsMap) {
    // Copies every entry of the given map into this instance's own map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MHIPlacementVideoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MHIPlacementVideoFragmentArgs __result = new MHIPlacementVideoFragmentArgs();
    bundle.setClassLoader(MHIPlacementVideoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      int type;
      type = bundle.getInt("type");
      __result.arguments.put("type", type);
    } else {
      // A missing "type" throws IllegalArgumentException, since the argument has no default to
      // fall back on.
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getType() {
    // Unboxes the stored Integer; for args built by fromBundle the key is present.
    return (int) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Mirrors fromBundle: a bundle with type 3, read by fromBundle and written back by toBundle,
    // again holds "type" = 3.
    Bundle __result = new Bundle();
    if (arguments.containsKey("type")) {
      int type = (int) arguments.get("type");
      __result.putInt("type", type);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    MHIPlacementVideoFragmentArgs that = (MHIPlacementVideoFragmentArgs) object;
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    return getType() == that.getType();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For type 3 the hash is 31 × 1 + 3 = 34.
    result = 31 * result + getType();
    return result;
  }

  @Override
  public String toString() {
    return "MHIPlacementVideoFragmentArgs{"
        + "type=" + getType()
        + "}";
  }
}
