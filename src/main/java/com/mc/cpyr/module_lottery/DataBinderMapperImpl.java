package com.mc.cpyr.module_lottery;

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

import app.lottery.ui.view.binding.HGamesLotteryFragmentBindingImpl;
import app.lottery.ui.view.binding.HGamesLotteryContentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_SCENE_ITEM = 1;

  private static final int LAYOUT_NEWS_ITEM = 2;

  private static final int LAYOUT_FEED_FRAGMENT = 3;

  // Layout resource id -> local binding type.
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.scene_item, LAYOUT_SCENE_ITEM);
    layoutIds.put(R.layout.news_item, LAYOUT_NEWS_ITEM);
    layoutIds.put(R.layout.feed_fragment, LAYOUT_FEED_FRAGMENT);
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(3);

    static {
      layoutIdMap.put(StringDecoder.decode(new byte[]{}, 235), R.layout.scene_item);
      layoutIdMap.put(StringDecoder.decode(new byte[]{}, 240), R.layout.news_item);
      layoutIdMap.put(app.text.bytes.ByteStrings.fromBytes(new byte[]{}, 200), R.layout.feed_fragment);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(app.text.bytes.ByteStrings.fromBytes(new byte[]{}, 195));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SCENE_ITEM: {
          if(StringDecoder.decode(new byte[]{}, 181).equals(tag)) {
            return new HGamesLotteryContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.buildMessage(new byte[]{}, 181, new StringBuilder(), tag));
        }
        case  LAYOUT_NEWS_ITEM: {
          if(StringDecoder.decode(new byte[]{}, 14).equals(tag)) {
            return new app.lottery.ui.view.binding.Q8aBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.appendMessage(new byte[]{}, 179, new StringBuilder(), tag));
        }
        case  LAYOUT_FEED_FRAGMENT: {
          if(app.text.bytes.ByteStrings.fromBytes(new byte[]{}, 89).equals(tag)) {
            return new HGamesLotteryFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.security.text.codec.ObfuscatedTextDecoder.appendMessage(new byte[]{}, 16, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 244));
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
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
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
}
