// Stand-in for the vimedia ad SDK (com.vimedia.core.kinetic.config.ADConfig): the ad positions the SDK's config names; nothing is fetched, the config holds what is put in it.
package com.vimedia.core.kinetic.config;

import java.util.ArrayList;

public class ADConfig {

    /** One ad position: its name, its type and its id. */
    public static class o00o0o {
        public String oo000oO_3;
        public String type;
        public String o00o000O;

        public o00o0o(String name, String type, String positionId) {
            this.oo000oO_3 = name;
            this.type = type;
            this.o00o000O = positionId;
        }
    }

    public static class ADPositionList extends ArrayList<o00o0o> {
    }

    private static volatile ADConfig current;

    /** The positions of this config. */
    public ADPositionList oo000oO_3 = new ADPositionList();

    public static ADConfig getCurrent() {
        return current;
    }

    public static void setCurrent(ADConfig config) {
        current = config;
    }

    /** The position of the current config with this name, or null. */
    public static o00o0o findPosition(String name) {
        ADConfig config = current;
        if (config == null || name == null || config.oo000oO_3 == null) return null;
        for (o00o0o position : config.oo000oO_3) {
            if (name.equals(position.oo000oO_3)) return position;
        }
        return null;
    }
}
