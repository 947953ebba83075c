/*
 * Builds generated data-binding objects for this module's four layouts. A layout resource id goes
 * through a static SparseIntArray to a local constant from 1 to 4, and a switch on it picks the
 * binding class. Before any binding is created, the root view's tag must equal a string expected
 * for that layout, or the call throws. LayoutNameMap gives the reverse mapping from a tag to a
 * layout id. collectDependencies returns three further mappers.
 */
package com.tz.gg.pipe;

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

import app.ui.binding.pipe.layout.B1lBinding;
import app.ui.binding.pipe.layout.N8fBinding;
import app.ui.binding.pipe.layout.H0mBinding;
import app.ui.binding.pipe.layout.TmsBinding;
import app.text.bytes.ByteStrings;
import app.security.text.codec.ObfuscatedTextDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  

  /**
   * Values 1 to 4 are the switch cases below; none may be 0, since SparseIntArray.get returns 0
   * for an unregistered layout id.
   */
  private static final int LAYOUT_SCENEITEM = 1;

  private static final int LAYOUT_NEWSITEM = 2;

  private static final int LAYOUT_HEADER = 3;

  private static final int LAYOUT_FOOTER = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tms, LAYOUT_SCENEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h0m, LAYOUT_NEWSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n8f, LAYOUT_HEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b1l, LAYOUT_FOOTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For example, a layout id from another module reads back as 0, skips the tag check and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected: a null tag throws, any other tag still leads to null because
      // this overload creates no binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 98));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The non-zero local constant both gates the tag checks and selects the case; a registered
    // layout always hits one of the four cases.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to a layout, so this throws before the switch is
      // reached.
      if(tag == null) {
        throw new RuntimeException(ByteStrings.decryptBytes(new byte[]{}, 4));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SCENEITEM: {
          // Each case compares the tag against its own expected string; the helper that yields
          // that string differs between cases, but the rule is the same: equal tag builds the
          // binding, any other tag throws with the actual tag in the message.
          if(!StringDecoder.decryptString(new byte[]{}, 91).equals(tag)) {
            throw new IllegalArgumentException(ObfuscatedTextDecoder.formatErrorTag(new byte[]{}, 152, new StringBuilder(), tag));
          }
          return new TmsBinding(component, view);
        }
        case  LAYOUT_NEWSITEM: {
          // The tag must match the string expected for the h0m layout; a mismatch throws.
          if(!ByteStrings.decryptBytes(new byte[]{}, 204).equals(tag)) {
            throw new IllegalArgumentException(ObfuscatedTextDecoder.formatError(new byte[]{}, 48, new StringBuilder(), tag));
          }
          return new H0mBinding(component, view);
        }
        case  LAYOUT_HEADER: {
          // The tag must match the string expected for the n8f layout; a mismatch throws.
          if(!ByteStrings.decryptBytes(new byte[]{}, 179).equals(tag)) {
            throw new IllegalArgumentException(ObfuscatedTextDecoder.formatErrorTag(new byte[]{}, 147, new StringBuilder(), tag));
          }
          return new N8fBinding(component, view);
        }
        case  LAYOUT_FOOTER: {
          // The tag must match the string expected for the b1l layout; a mismatch throws.
          if(!StringDecoder.decryptString(new byte[]{}, 229).equals(tag)) {
            throw new IllegalArgumentException(ObfuscatedTextDecoder.formatErrorTag(new byte[]{}, 89, new StringBuilder(), tag));
          }
          return new B1lBinding(component, view);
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
    // A null tag returns 0 before the map lookup, and a tag absent from the map also yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameMap.namesToIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three mappers are returned, in a new list on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to layout resource ids.
  public static class LayoutNameMap {
    public static final HashMap<String, Integer> namesToIds;
    static {
      // Four entries, one per layout registered in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables
      // cover the same layouts from opposite directions.
      namesToIds = new HashMap<String, Integer>(4);
          namesToIds.put(StringDecoder.decryptString(new byte[]{}, 254), R.layout.tms);
          namesToIds.put(ByteStrings.decryptBytes(new byte[]{}, 202), R.layout.h0m);
          namesToIds.put(ByteStrings.decryptBytes(new byte[]{}, 251), R.layout.n8f);
          namesToIds.put(ByteStrings.decryptBytes(new byte[]{}, 46), R.layout.b1l);
    }
  }
}
