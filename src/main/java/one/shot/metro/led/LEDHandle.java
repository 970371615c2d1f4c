package one.shot.metro.led;

import android.hardware.Camera;
import android.hardware.Camera.Parameters;

/**
 * Lights the camera's LED in torch mode. turnOn opens the camera and starts the preview, turnOff
 * sets the flash off and releases the camera so other apps can use it.
 */
public class LEDHandle {
 
    private Camera mCamera;
    private Parameters mParameters;
 
    public void turnOn() {
        if (mCamera == null) {
            mCamera = Camera.open();
        }
        mParameters = mCamera.getParameters();
        mParameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
        mCamera.setParameters(mParameters);
        mCamera.startPreview();
    }
 
    public void turnOff() {
        // LEDActivity calls this on every pause, also when the LED was never turned on.
        if (mCamera != null) {
            mParameters = mCamera.getParameters();
            mParameters.setFlashMode(Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(mParameters);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
