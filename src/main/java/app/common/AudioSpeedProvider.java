/*
 * Supplies a fixed list of four playback-speed entries in ascending order, from half speed to
 * double speed, each built as an AudioSpeed whose first argument is an empty string.
 */
package app.common;

import com.evmeto.pdf.bean.common.AudioSpeed;
import com.evmeto.pdf.bean.common.CommonDataBean;

import java.util.ArrayList;
import java.util.List;

public class AudioSpeedProvider {

        /**
         * Builds a new list on every call, so a caller can change the result without affecting
         * later calls.
         */
        public static List<CommonDataBean> getAudioSpeeds(){
            List<CommonDataBean> countries = new ArrayList<>();
            countries.add(new AudioSpeed("", 0.5f));
            countries.add(new AudioSpeed("", 1.0f));
            countries.add(new AudioSpeed("", 1.5f));
            countries.add(new AudioSpeed("", 2.0f));
            return countries;
        }



}
