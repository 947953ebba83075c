/*
 * Connects this module's layout resources to their view-binding classes for the data-binding
 * framework. The static table layoutIds turns each of 27 layout resource ids into a local index
 * from 1 to 27. The single-view getDataBinder uses that index to pick one switch case. The case
 * checks that the root view's tag equals the text it expects and then builds the matching binding.
 * getLayoutId goes the other way, from a tag string back to a resource id, through the nested
 * LayoutIdLookup table. collectDependencies returns the mappers of the other modules, so lookups
 * can reach layouts outside this table.
 */
package com.mc.cpyr.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import support.text.StringDecoder;

import app.ui.common.views.databinding.Wl9BindingImpl;
import app.ui.common.views.databinding.ItlBindingImpl;
import app.ui.common.views.databinding.TbtBindingImpl;
import app.ui.common.views.databinding.ZdmBindingImpl;
import app.ui.common.views.databinding.NkfBindingImpl;
import app.ui.common.views.databinding.MjdBindingImpl;
import app.ui.common.views.databinding.Z9iBindingImpl;
import app.ui.common.views.databinding.HnpBindingImpl;
import app.ui.common.views.databinding.Q1eBindingImpl;
import app.ui.common.views.databinding.Zc8BindingImpl;
import app.ui.common.views.databinding.Kb2BindingImpl;
import app.ui.common.views.databinding.YpfBindingImpl;
import app.ui.common.views.databinding.AcjBindingImpl;
import app.ui.common.views.databinding.Pq2BindingImpl;
import app.ui.common.views.databinding.Um3BindingImpl;
import app.ui.common.views.databinding.M5mBindingImpl;
import app.ui.common.views.databinding.GdbBindingImpl;
import app.ui.common.views.databinding.KfBindingImpl;
import app.ui.common.views.databinding.MejBindingImpl;
import app.ui.common.views.databinding.AfjBindingImpl;
import app.ui.common.views.databinding.X33BindingImpl;
import app.ui.common.views.databinding.WrcBindingImpl;
import app.ui.common.views.databinding.H2hBindingImpl;
import app.ui.common.views.databinding.JzoBindingImpl;
import app.ui.common.views.databinding.TrzBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to a local index used by the switch in getDataBinder.
   * SparseIntArray.get returns 0 for a key it lacks, so indexes start at 1 and 0 means "not a
   * layout of this module". The capacity of 27 matches the 27 entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(27);

  static {
    // Each index here must match a case number in the single-view getDataBinder. For example,
    // R.layout.hnp maps to 7, which reaches case 7 and builds HnpBindingImpl. Changing a number
    // here without changing its case would build the wrong binding class.
    layoutIds.put(R.layout.afj, 1);
    layoutIds.put(R.layout.ai5, 2);
    layoutIds.put(R.layout.acj, 3);
    layoutIds.put(R.layout.kb2, 4);
    layoutIds.put(R.layout.m5m, 5);
    layoutIds.put(R.layout.t75, 6);
    layoutIds.put(R.layout.hnp, 7);
    layoutIds.put(R.layout.h2h, 8);
    layoutIds.put(R.layout.kf_, 9);
    layoutIds.put(R.layout.mej, 10);
    layoutIds.put(R.layout.pq2, 11);
    layoutIds.put(R.layout.jzo, 12);
    layoutIds.put(R.layout.mjd, 13);
    layoutIds.put(R.layout.itl, 14);
    layoutIds.put(R.layout.trz, 15);
    layoutIds.put(R.layout.x33, 16);
    layoutIds.put(R.layout.q1e, 17);
    layoutIds.put(R.layout.z9i, 18);
    layoutIds.put(R.layout.um3, 19);
    layoutIds.put(R.layout.ypf, 20);
    layoutIds.put(R.layout.nkf, 21);
    layoutIds.put(R.layout.wrc, 22);
    layoutIds.put(R.layout.zdm, 23);
    layoutIds.put(R.layout.zc8, 24);
    layoutIds.put(R.layout.tbt, 25);
    layoutIds.put(R.layout.gdb, 26);
    layoutIds.put(R.layout.wl9, 27);
  }

  /**
   * Multi-view overload. It never returns a binding: every path returns null, except one that
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Throws only when all of these hold: the array has at least one view, the layout is in
    // layoutIds (index above 0), and the first view has no tag. A null or empty array, or a layout
    // this module does not own, falls through to null.
    if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0
            && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 127));
    }
    return null;
  }

  /**
   * Returns null for every id; this mapper keeps no table from binding ids to names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Turns a layout tag string into its resource id, or 0 when there is none, which is the same
   * "absent" value layoutIds uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot be a HashMap key here, so it returns 0 at once.
    if (tag == null) {
      return 0;
    }
    // The first call to this line loads LayoutIdLookup, and that runs its static block, so the
    // name table is filled before the first lookup reads it.
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    // Unboxes a found id; a tag missing from the table gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lists the 14 mappers of other modules, so the framework can also ask them about layouts this
   * mapper does not handle. The list capacity equals the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list and new mapper instances; nothing is cached between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. It checks the view's tag against the text this
   * layout expects, so a view inflated from some other layout cannot be bound by the wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Gets the local index for the resource id. 0 means the layout is not in this module, and the
    // method goes straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the index is known to be positive, so views of layouts from
      // other modules are never checked here.
      final Object tag = view.getTag();
      // A view of one of these layouts with no tag is rejected with a RuntimeException, not
      // returned as null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 227));
      }
      // Each of the 27 cases follows one pattern: decode the expected tag text, compare it with
      // the view's tag, and then construct the binding class or throw. All cases from 1 to 27
      // return or throw, so control leaves the switch only for indexes outside that range.
      switch (localizedLayoutId) {
          case  1: {
            // equals is called on the decoded String with the tag as the argument, so a tag that
            // is not a String never matches and leads to the exception.
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 175).equals(tag)) {
              // The exception message is built by appending the actual tag to decoded text, so the
              // message shows the tag value that did not match.
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 186, new StringBuilder(), tag));
            }
            return new AfjBindingImpl(component, view);
          }
          case  2: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 151).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 110, new StringBuilder(), tag));
            }
            // Case 2 is reached through index 2, from R.layout.ai5, and builds Ai5BindingImpl.
            return new app.ui.common.views.databinding.Ai5BindingImpl(component, view);
          }
          case  3: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 73).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 3, new StringBuilder(), tag));
            }
            return new AcjBindingImpl(component, view);
          }
          case  4: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 8).equals(tag)) {
              // Some cases build their message with composeMessage and others with buildMessage;
              // both take the same kinds of arguments: bytes, an int, a StringBuilder and the tag.
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.composeMessage(new byte[]{}, 33, new StringBuilder(), tag));
            }
            return new Kb2BindingImpl(component, view);
          }
          case  5: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 17).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 21, new StringBuilder(), tag));
            }
            return new M5mBindingImpl(component, view);
          }
          case  6: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 228).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 56, new StringBuilder(), tag));
            }
            // Case 6 is reached through index 6, from R.layout.t75, and builds T75BindingImpl.
            return new app.ui.common.views.databinding.T75BindingImpl(component, view);
          }
          case  7: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 91).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.composeMessage(new byte[]{}, 199, new StringBuilder(), tag));
            }
            return new HnpBindingImpl(component, view);
          }
          case  8: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 187).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 160, new StringBuilder(), tag));
            }
            return new H2hBindingImpl(component, view);
          }
          case  9: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 160).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 221, new StringBuilder(), tag));
            }
            return new KfBindingImpl(component, view);
          }
          case  10: {
            // Cases 10, 13, 14, 20, 22, 24 and 26 get their expected tag from StringDecoder rather
            // than ArrayStringDecoder. The check and the throw work the same way.
            if (!StringDecoder.decode(new byte[]{}, 198).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.composeMessage(new byte[]{}, 77, new StringBuilder(), tag));
            }
            return new MejBindingImpl(component, view);
          }
          case  11: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 61).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 117, new StringBuilder(), tag));
            }
            return new Pq2BindingImpl(component, view);
          }
          case  12: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 243).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.composeMessage(new byte[]{}, 152, new StringBuilder(), tag));
            }
            return new JzoBindingImpl(component, view);
          }
          case  13: {
            if (!StringDecoder.decode(new byte[]{}, 216).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.composeMessage(new byte[]{}, 226, new StringBuilder(), tag));
            }
            // Index 13 comes from R.layout.mjd in layoutIds, so this case builds MjdBindingImpl.
            return new MjdBindingImpl(component, view);
          }
          case  14: {
            if (!StringDecoder.decode(new byte[]{}, 144).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 244, new StringBuilder(), tag));
            }
            return new ItlBindingImpl(component, view);
          }
          case  15: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 251).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 106, new StringBuilder(), tag));
            }
            return new TrzBindingImpl(component, view);
          }
          case  16: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 243).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.composeMessage(new byte[]{}, 206, new StringBuilder(), tag));
            }
            return new X33BindingImpl(component, view);
          }
          case  17: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 40).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 150, new StringBuilder(), tag));
            }
            return new Q1eBindingImpl(component, view);
          }
          case  18: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 62).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 53, new StringBuilder(), tag));
            }
            return new Z9iBindingImpl(component, view);
          }
          case  19: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 133).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 187, new StringBuilder(), tag));
            }
            // Index 19 comes from R.layout.um3 and leads to Um3BindingImpl.
            return new Um3BindingImpl(component, view);
          }
          case  20: {
            if (!StringDecoder.decode(new byte[]{}, 43).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 61, new StringBuilder(), tag));
            }
            return new YpfBindingImpl(component, view);
          }
          case  21: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 102).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.composeMessage(new byte[]{}, 234, new StringBuilder(), tag));
            }
            return new NkfBindingImpl(component, view);
          }
          case  22: {
            if (!StringDecoder.decode(new byte[]{}, 195).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.composeMessage(new byte[]{}, 175, new StringBuilder(), tag));
            }
            return new WrcBindingImpl(component, view);
          }
          case  23: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 48).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 36, new StringBuilder(), tag));
            }
            // Index 23 comes from R.layout.zdm and leads to ZdmBindingImpl.
            return new ZdmBindingImpl(component, view);
          }
          case  24: {
            if (!StringDecoder.decode(new byte[]{}, 126).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 141, new StringBuilder(), tag));
            }
            return new Zc8BindingImpl(component, view);
          }
          case  25: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 104).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.composeMessage(new byte[]{}, 147, new StringBuilder(), tag));
            }
            return new TbtBindingImpl(component, view);
          }
          case  26: {
            if (!StringDecoder.decode(new byte[]{}, 119).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.composeMessage(new byte[]{}, 247, new StringBuilder(), tag));
            }
            return new GdbBindingImpl(component, view);
          }
          case  27: {
            if (!app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 115).equals(tag)) {
              throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.composeMessage(new byte[]{}, 224, new StringBuilder(), tag));
            }
            // Index 27, the last one put into layoutIds, comes from R.layout.wl9.
            return new Wl9BindingImpl(component, view);
          }
      }
    }
    // Reached only when the layout id is not in layoutIds. Every handled index returns from inside
    // its case or throws.
    return null;
  }

  /**
   * Holds the reverse table that getLayoutId reads, from a tag name to a layout resource id. Its
   * static block runs when the class is first used, not when the outer class loads.
   */
  public static class LayoutIdLookup {

    /**
     * 27 entries, one for each layout in layoutIds. A repeated decoded name would keep only the id
     * put last, because HashMap.put replaces the earlier value.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(27);

    static {
      // Each value here should be the same resource id that has an index in layoutIds, so that a
      // tag found by getLayoutId leads back to a switch case in getDataBinder.
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 153), R.layout.afj);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 87), R.layout.ai5);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 86), R.layout.acj);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 66), R.layout.kb2);
      layoutIdsByName.put(app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 207), R.layout.m5m);
      layoutIdsByName.put(app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 191), R.layout.t75);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 100), R.layout.hnp);
      layoutIdsByName.put(app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 143), R.layout.h2h);
      layoutIdsByName.put(app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 208), R.layout.kf_);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 32), R.layout.mej);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 56), R.layout.pq2);
      layoutIdsByName.put(app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 52), R.layout.jzo);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 186), R.layout.mjd);
      layoutIdsByName.put(app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 216), R.layout.itl);
      layoutIdsByName.put(app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 70), R.layout.trz);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 47), R.layout.x33);
      layoutIdsByName.put(app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 206), R.layout.q1e);
      layoutIdsByName.put(app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 31), R.layout.z9i);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 217), R.layout.um3);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 127), R.layout.ypf);
      layoutIdsByName.put(app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 178), R.layout.nkf);
      layoutIdsByName.put(app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 183), R.layout.wrc);
      layoutIdsByName.put(app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 0), R.layout.zdm);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 223), R.layout.zc8);
      layoutIdsByName.put(app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 137), R.layout.tbt);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 228), R.layout.gdb);
      // Last entry. It pairs with index 27 in layoutIds and case 27 in getDataBinder.
      layoutIdsByName.put(app.util.text.codec.bytes.ArrayStringDecoder.decode(new byte[]{}, 169), R.layout.wl9);
    }
  }
}
