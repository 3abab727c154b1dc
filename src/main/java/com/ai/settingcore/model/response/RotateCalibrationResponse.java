/*
 * Response for a camera's rotation calibration; its data carries one flag saying whether the
 * calibration has finished.
 */
package com.ai.settingcore.model.response;

import com.ai.addx.model.JsonBean;
import com.ai.addx.model.response.BaseResponse;

/**
 * The state of a camera's rotation calibration, polled while it runs.
 */
public class RotateCalibrationResponse extends BaseResponse {
    private CalibrationData data;

    public CalibrationData getData() {
        return data;
    }

    public void setData(CalibrationData data) {
        this.data = data;
    }

    public static class CalibrationData implements JsonBean {
        /**
         * A boxed Boolean that is null until set, so it must be checked for null before unboxing.
         */
        private Boolean calibrationFinished;

        public Boolean getCalibrationFinished() {
            return calibrationFinished;
        }

        public void setCalibrationFinished(Boolean calibrationFinished) {
            this.calibrationFinished = calibrationFinished;
        }
    }
}
