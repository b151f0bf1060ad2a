package com.ct.rantu.libraries.svg;

/**
 * Gives the icon for a raw resource id, or null when it has none.
 */
public interface SvgIconFactory {

    /**
     * Return null for ids this factory does not make, so the registry asks the next one.
     */
    SvgIcon getIcon(int rawId);
}
