// Stand-in for Crystal Range Seekbar's OnSeekbarChangeListener (the library is not served).
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnSeekbarChangeListener {

    void valueChanged(Number value);
}
