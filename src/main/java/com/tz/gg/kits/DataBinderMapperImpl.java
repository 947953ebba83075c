/*
 * Builds generated data-binding objects for this module's two layouts. A layout resource id goes
 * through a static SparseIntArray to a local constant, which picks the binding class. The root
 * view's tag must match the string expected for that layout before a binding is built.
 * LayoutNameMap maps a tag back to a layout id, and collectDependencies lists further mappers.
 */
package com.tz.gg.kits;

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

import app.databinding.IrbBindingImpl;
import app.databinding.JidBindingImpl;
import app.text.bytes.ByteStrings;
import app.security.text.codec.ObfuscatedTextDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_ITEMVIEW = 1;

  private static final int LAYOUT_ACTIVITYMINOR = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.irb, LAYOUT_ITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jid, LAYOUT_ACTIVITYMINOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layout ids not in the lookup read back as 0 and fall through to the final null.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag throws, and otherwise this overload
      // builds no binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 147));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag means the view carries no binding tag, so the call fails rather than returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 145));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMVIEW: {
          // The tag must equal the string expected for the irb layout; a mismatch throws with a
          // message that includes the actual tag.
          if(!ByteStrings.decryptBytes(new byte[]{}, 180).equals(tag)) {
            throw new IllegalArgumentException(ObfuscatedTextDecoder.formatError(new byte[]{}, 82, new StringBuilder(), tag));
          }
          return new IrbBindingImpl(component, view);
        }
        case  LAYOUT_ACTIVITYMINOR: {
          if(!ByteStrings.decryptBytes(new byte[]{}, 149).equals(tag)) {
            throw new IllegalArgumentException(ObfuscatedTextDecoder.formatError(new byte[]{}, 127, new StringBuilder(), tag));
          }
          return new JidBindingImpl(component, view);
        }
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameMap.namesToIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list of seven dependency mappers is built on every call; the capacity matches that
    // count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to layout resource ids.
  public static class LayoutNameMap {
    /**
     * Filled once in the static block, so getLayoutId with the tag for irb returns R.layout.irb.
     */
    public static final HashMap<String, Integer> namesToIds;
    static {
      namesToIds = new HashMap<String, Integer>(2);
          namesToIds.put(StringDecoder.decryptString(new byte[]{}, 87), R.layout.irb);
          namesToIds.put(StringDecoder.decryptString(new byte[]{}, 71), R.layout.jid);
    }
  }
}
