/*
 * Animates a view turning about its X axis from one angle to another, using an
 * android.graphics.Camera to build each frame's 3D matrix. initialize creates the camera and reads
 * the screen density. applyTransformation then works out the current angle, projects it, divides
 * the perspective terms by that density, and moves the pivot to the given center. initialize must
 * run before the first frame, since the camera and scale are set there.
 */
package com.jason.spread.utils.other;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.jason.spread.MyApplication;

 public class Rotate3dAnimation extends Animation {
    private final float mFromDegrees;
    private final float mToDegrees;
    private final float mCenterX;
    private final float mCenterY;
    private Camera mCamera;
    private float scale = 0;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY){
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // Passes a tenth of the view's width to the base class.
        super.initialize(width/10, height, parentWidth, parentHeight);
        mCamera = new Camera();
        scale = MyApplication.getApplication().getResources().getDisplayMetrics().density;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = mFromDegrees;
        // Linear blend of the two angles: from 0 to 90 at interpolatedTime 0.5 gives 45.
        float degrees = fromDegrees + (mToDegrees - fromDegrees) * interpolatedTime;
        final float centerX = mCenterX;
        final float centerY = mCenterY;
        final Camera camera = mCamera;

        final Matrix matrix = t.getMatrix();

        // save and restore keep each frame's rotation from piling onto the next.
        camera.save();
        rotate(camera, degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // scale the perspective terms by screen density
        float[] f = new float[9];
        matrix.getValues(f);
        // With density 3, both perspective terms become a third of the camera's values.
        f[6] = f[6] / scale;
        f[7] = f[7] / scale;
        matrix.setValues(f);

        // Pre- and post-translating moves the rotation pivot from the origin to (centerX,
        // centerY).
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);

    }

    /**
     * Package-private hook that applies the angle as a turn about the X axis.
     */
    void rotate(Camera camera, float degrees) {
        camera.rotateX(degrees);
    }
}
