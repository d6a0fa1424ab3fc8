/*
 * Plugs a Y-axis turn into Rotate3dAnimation: the constructor passes the angles and centre through
 * unchanged, and rotate turns the camera about Y.
 */
package com.jason.spread.utils.other;

import android.graphics.Camera;

/**
 * Rotate3dAnimation about the Y axis.
 */
public class Rotate3dYAnimation extends Rotate3dAnimation {

    public Rotate3dYAnimation(float fromDegrees, float toDegrees, float centerX, float centerY) {
        super(fromDegrees, toDegrees, centerX, centerY);
    }

    @Override
    void rotate(Camera camera, float degrees) {
        camera.rotateY(degrees);
    }
}
