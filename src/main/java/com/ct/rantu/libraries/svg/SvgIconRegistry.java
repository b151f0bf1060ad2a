package com.ct.rantu.libraries.svg;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide list of icon factories; an icon is asked from them in the order they were registered.
 */
public final class SvgIconRegistry {

    /**
     * Copy-on-write, so a registration during a lookup neither throws nor disturbs it. Each
     * registration copies the list.
     */
    private static final List<SvgIconFactory> FACTORIES = new CopyOnWriteArrayList<>();

    private SvgIconRegistry() {
    }

    public static void registerFactory(SvgIconFactory factory) {
        // No duplicate check. When two factories make the same id, the earlier registration wins.
        FACTORIES.add(factory);
    }

    /** The first icon a registered factory gives for this raw id, or null. */
    public static SvgIcon getIcon(int rawId) {
        for (SvgIconFactory factory : FACTORIES) {
            SvgIcon icon = factory.getIcon(rawId);
            if (icon != null) {
                return icon;
            }
        }
        return null;
    }
}
