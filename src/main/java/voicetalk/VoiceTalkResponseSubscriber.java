/*
 * Subscriber whose doOnNext ignores the VoiceTalkResponse; VoiceTalkHandler passes it to the
 * start-voice-talk request.
 */
package voicetalk;

import com.ai.addx.model.response.VoiceTalkResponse;
import com.ai.addxnet.HttpSubscriber;

final class VoiceTalkResponseSubscriber extends HttpSubscriber<VoiceTalkResponse> {
    @Override
    public void doOnNext(VoiceTalkResponse response) {

    }
}
