// Stand-in for Crystal Range Seekbar's CrystalSeekbar (the library is not served): a plain
// single-thumb seek bar built on the platform SeekBar (range from android:max, default 0..100) that
// reports every change of its value to the OnSeekbarChangeListener.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;

/**
 * The library's CrystalSeekbar is a View of its own, ranged by its min and max value attributes;
 * this one is a platform SeekBar.
 */
public class CrystalSeekbar extends SeekBar {

    private OnSeekbarChangeListener onSeekbarChangeListener;

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onSeekbarChangeListener != null) {
                    onSeekbarChangeListener.valueChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnSeekbarChangeListener(OnSeekbarChangeListener listener) {
        this.onSeekbarChangeListener = listener;
    }
}
