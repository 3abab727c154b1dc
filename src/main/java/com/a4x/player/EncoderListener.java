/*
 * Supplies an EncodeCallback whose audio and encoded-frame overrides have empty bodies, so no
 * encoder output is read or retained.
 */
package com.a4x.player;

import java.nio.ByteBuffer;

import org.webrtc.EncodedImage;

import com.a4x.player.internal.EncodeCallback;

// Encoder callbacks that ignore every notification
public class EncoderListener extends EncodeCallback
{
	@Override
	public void OnEncodeAudio(EncodeCallback.AudioFormat audioFormat, ByteBuffer data, int size) {

	}

	@Override
	public void onEncodedFrame(EncodedImage encodedImage) {

	}
}
