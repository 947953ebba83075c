/*
 * Resolves Android data binding for seventeen layouts. A static table turns each layout resource
 * id into an index from 1 to 17. getDataBinder switches on that index, checks the root view's tag
 * against the string expected for that layout, and builds the matching binding class. getLayoutId
 * goes the other way, from a tag key to a layout id, through the InnerLayoutIdLookup map, and
 * collectDependencies supplies the mappers of the other modules so layouts missing from this table
 * can still be resolved elsewhere.
 */
package com.tz.scenes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import textcodec.keyed.TextDecoder;

import core.ui.layout.binding.Nn2BindingImpl;
import core.ui.layout.binding.V7xBindingImpl;
import core.ui.layout.binding.Hu4BindingImpl;
import core.ui.layout.binding.QheBindingImpl;
import core.ui.layout.binding.Cl4BindingImpl;
import core.ui.layout.binding.Fg1BindingImpl;
import core.ui.layout.binding.YepBindingImpl;
import core.ui.layout.binding.BqiBindingImpl;
import core.ui.layout.binding.P5iBindingImpl;
import core.ui.layout.binding.G4qBindingImpl;
import core.ui.layout.binding.MalBindingImpl;
import core.ui.layout.binding.HScenesChartBindingImpl;
import core.ui.layout.binding.PkiBindingImpl;
import core.ui.layout.binding.I8zBindingImpl;
import core.ui.layout.binding.V4BindingImpl;
import core.ui.layout.binding.G01BindingImpl;
import core.ui.layout.binding.U37BindingImpl;

/**
 * Instance methods keep no fields of their own; all lookup state lives in the two static tables,
 * which are filled once when each class is initialised and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps each layout resource id to the index used in getDataBinder.
    public static final SparseIntArray layoutIds = new SparseIntArray(17);

    static {
        // Indices must be unique and match the case labels in getDataBinder. Index 0 is never used
        // because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as an
        // unknown layout.
        layoutIds.put(R.layout.g01, 1);
        layoutIds.put(R.layout.v7x, 2);
        layoutIds.put(R.layout.hu4, 3);
        layoutIds.put(R.layout.qhe, 4);
        layoutIds.put(R.layout.cl4, 5);
        layoutIds.put(R.layout.fg1, 6);
        layoutIds.put(R.layout.yep, 7);
        layoutIds.put(R.layout.bqi, 8);
        layoutIds.put(R.layout.p5i, 9);
        layoutIds.put(R.layout.g4q, 10);
        layoutIds.put(R.layout.mal, 11);
        // Index 12 is keyed by a raw numeric id rather than an R.layout constant. The same number
        // is the value stored for its key in sKeys, and case 12 builds HScenesChartBindingImpl for
        // it, so all three places must change together.
        layoutIds.put(2131493308, 12);
        layoutIds.put(R.layout.pki, 13);
        layoutIds.put(R.layout.nn2, 14);
        layoutIds.put(R.layout.v4, 15);
        layoutIds.put(R.layout.u37, 16);
        layoutIds.put(R.layout.i8z, 17);
    }

    /**
     * Handles a layout whose root is several views. It returns null when the array is null or
     * empty or when layoutId has no entry in layoutIds; only the first view's tag is inspected,
     * and a null tag there raises a RuntimeException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // A key absent from layoutIds yields 0 here, so any layout not put in the static block
        // fails the check below.
        int id = layoutIds.get(layoutId);
        if (id <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if (tag == null) throw new RuntimeException(core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 187));
        return null;
    }

    /**
     * Every id, known or not, yields null, so no binding variable id is given a name by this
     * mapper.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Returns the layout resource id stored for a tag key, or 0 when the key is null or absent.
     * Reading InnerLayoutIdLookup.sKeys here is what first runs that class's static block.
     */
    @Override
    public int getLayoutId(String key) {
        // Checked before the map lookup so a null key never reaches sKeys and always gives 0.
        if (key == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(key);
        // Unboxing a null Integer would throw a NullPointerException, so an absent key is turned
        // into 0 before the int is returned.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Builds a new list on each call, sized for its 13 entries, with one freshly created mapper
     * per dependent module, starting with the androidx base adapters mapper. The framework can
     * consult these for layouts this class returns null for.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.dn.wc.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        result.add(new com.vig.ads.embed.DataBinderMapperImpl());
        return result;
    }

    /**
     * Single-root path. A layoutId with no entry returns null without reading the view's tag at
     * all. For a known layout, the tag must be non-null or a RuntimeException is raised before any
     * binding is built.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.v7x maps to 2, which selects case 2 and returns a V7xBindingImpl
        // when the tag matches.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 68));
            }
            // The view tag must match the expected layout tag before binding.
            switch (localizedLayoutId) {
                // Each case compares a String produced by a decoder at call time with the tag
                // through equals, so a tag of another type or value falls through to an
                // IllegalArgumentException whose message is built with the tag. No case falls into
                // the next, since every branch either returns or throws.
                case 1: {
                    if (TextDecoder.decode(new byte[]{}, 126).equals(tag)) {
                        return new G01BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTagged(new byte[]{}, 138, new StringBuilder(), tag));
                }
                case 2: {
                    if (core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 245).equals(tag)) {
                        return new V7xBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTaggedAlt(new byte[]{}, 6, new StringBuilder(), tag));
                }
                case 3: {
                    if (TextDecoder.decode(new byte[]{}, 22).equals(tag)) {
                        return new Hu4BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTagged(new byte[]{}, 72, new StringBuilder(), tag));
                }
                case 4: {
                    if (core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 75).equals(tag)) {
                        return new QheBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTaggedAlt(new byte[]{}, 208, new StringBuilder(), tag));
                }
                case 5: {
                    if (core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 167).equals(tag)) {
                        return new Cl4BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTaggedAlt(new byte[]{}, 228, new StringBuilder(), tag));
                }
                case 6: {
                    if (core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 241).equals(tag)) {
                        return new Fg1BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTagged(new byte[]{}, 102, new StringBuilder(), tag));
                }
                case 7: {
                    if (TextDecoder.decode(new byte[]{}, 185).equals(tag)) {
                        return new YepBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTagged(new byte[]{}, 174, new StringBuilder(), tag));
                }
                case 8: {
                    if (TextDecoder.decode(new byte[]{}, 168).equals(tag)) {
                        return new BqiBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTagged(new byte[]{}, 26, new StringBuilder(), tag));
                }
                case 9: {
                    if (TextDecoder.decode(new byte[]{}, 13).equals(tag)) {
                        return new P5iBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTaggedAlt(new byte[]{}, 208, new StringBuilder(), tag));
                }
                case 10: {
                    if (core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 77).equals(tag)) {
                        return new G4qBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTaggedAlt(new byte[]{}, 103, new StringBuilder(), tag));
                }
                case 11: {
                    if (TextDecoder.decode(new byte[]{}, 229).equals(tag)) {
                        return new MalBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTaggedAlt(new byte[]{}, 145, new StringBuilder(), tag));
                }
                // Case 12 serves the layout registered under the raw numeric id in layoutIds.
                case 12: {
                    if (TextDecoder.decode(new byte[]{}, 222).equals(tag)) {
                        return new HScenesChartBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTagged(new byte[]{}, 202, new StringBuilder(), tag));
                }
                case 13: {
                    if (TextDecoder.decode(new byte[]{}, 47).equals(tag)) {
                        return new PkiBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTagged(new byte[]{}, 135, new StringBuilder(), tag));
                }
                case 14: {
                    if (core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 62).equals(tag)) {
                        return new Nn2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTagged(new byte[]{}, 167, new StringBuilder(), tag));
                }
                case 15: {
                    if (TextDecoder.decode(new byte[]{}, 220).equals(tag)) {
                        return new V4BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTagged(new byte[]{}, 88, new StringBuilder(), tag));
                }
                case 16: {
                    if (core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 233).equals(tag)) {
                        return new U37BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTaggedAlt(new byte[]{}, 20, new StringBuilder(), tag));
                }
                case 17: {
                    if (TextDecoder.decode(new byte[]{}, 6).equals(tag)) {
                        return new I8zBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.strings.message.codec.MessageDecoder.decodeTaggedAlt(new byte[]{}, 55, new StringBuilder(), tag));
                }
            }
        }
        // Reached only when layoutId is absent from layoutIds, because every index from 1 to 17
        // has a case that returns or throws.
        return null;
    }

    // Maps layout tag keys to layout resource ids.
    public static class InnerLayoutIdLookup {
        /**
         * Holds one entry per layout, 17 in all. The keys are built by the decoders during class
         * initialisation, which happens the first time getLayoutId reads this field, not when the
         * outer class loads.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            // Each value must be a resource id that is also a key in layoutIds, so a key found
            // here leads back through getDataBinder to a binding class. A repeated key would
            // replace the earlier entry and leave one layout unreachable by key.
            sKeys.put(TextDecoder.decode(new byte[]{}, 110), R.layout.g01);
            sKeys.put(TextDecoder.decode(new byte[]{}, 36), R.layout.v7x);
            sKeys.put(core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 172), R.layout.hu4);
            sKeys.put(core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 207), R.layout.qhe);
            sKeys.put(TextDecoder.decode(new byte[]{}, 61), R.layout.cl4);
            sKeys.put(core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 233), R.layout.fg1);
            sKeys.put(TextDecoder.decode(new byte[]{}, 147), R.layout.yep);
            sKeys.put(TextDecoder.decode(new byte[]{}, 128), R.layout.bqi);
            sKeys.put(TextDecoder.decode(new byte[]{}, 163), R.layout.p5i);
            sKeys.put(TextDecoder.decode(new byte[]{}, 199), R.layout.g4q);
            sKeys.put(TextDecoder.decode(new byte[]{}, 183), R.layout.mal);
            // The raw numeric id stored here is the one registered under index 12 in layoutIds.
            sKeys.put(core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 126), 2131493308);
            sKeys.put(core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 167), R.layout.pki);
            sKeys.put(core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 201), R.layout.nn2);
            sKeys.put(core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 102), R.layout.v4);
            sKeys.put(core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 239), R.layout.u37);
            sKeys.put(core.strings.basic.codec.impl.BasicDecoder.decode(new byte[]{}, 77), R.layout.i8z);
        }
    }
}
