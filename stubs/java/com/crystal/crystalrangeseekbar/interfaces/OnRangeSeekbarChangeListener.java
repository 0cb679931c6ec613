// A stand-in for the CrystalRangeSeekbar library (com.crystal:crystalrangeseekbar), not served here.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
