// A stand-in for the CrystalRangeSeekbar library (com.crystal:crystalrangeseekbar), not served here.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
