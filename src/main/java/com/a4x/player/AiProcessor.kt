/*
 * Runs WebRTC video frames through the LightnessAdjuster enhancer and rebuilds its I420 output as
 * new VideoFrames for frameHandler. onFrame packs each frame's I420 planes into one reusable byte
 * array, queues the frame's timestamp and rotation, and passes the bytes to processVideoStream
 * with handleAiOutput as the callback. Each callback polls one queue entry, so outputs are matched
 * to inputs in arrival order. aiEnable must be set to true before frames arrive, because that
 * setter allocates the buffers and the queue. The lock is taken only around queue offer and poll.
 */
package com.a4x.player

import android.util.Log
import com.a4x.ai.common.AlgoImageFormat
import com.a4x.player.internal.LiveSdkLogger
import java.nio.ByteBuffer
import java.util.LinkedList
import lightness.adjust.LightnessAdjuster
import org.webrtc.JavaI420Buffer
import org.webrtc.VideoFrame
import org.webrtc.YuvHelper

class AiProcessor {
  /**
   * Per-input metadata kept in the queue until the matching output callback polls it.
   */
  private class FrameInfo(var timestamp: Long, var rotation: Int, var handle_time: Long)

  var aiInited = false
  var aiEnable = false
    set(value) {
      aiResult = 0
      field = value
      if (value && !aiInited) {
        yuvBytes = ByteArray(1920*1920*3/2)
        yuvBuffer = ByteBuffer.allocateDirect(1920*1920*3/2)
        timestampQueue = LinkedList()
        aiInited = true
      }
    }
  var frameHandler: ((VideoFrame) -> Unit)? = null
  var aiResult: Int = 0
  private var lastTimestampNs: Long = 0
  private var yuvBuffer: ByteBuffer? = null
  private var yuvBytes: ByteArray? = null
  private var frameWidth : Int = 0
  private var frameHeight : Int = 0
  private var inputFrameCount = 0
  private var outputFrameCount = 0
  private var timestampQueue: LinkedList<FrameInfo>? = null
  private val lock = Object()

  fun onFrame(frame: VideoFrame) {
    if (!aiEnable)
      return
    val startTime = System.currentTimeMillis()

    if (frameWidth != frame.rotatedWidth && frameHeight != frame.rotatedHeight) {
      LiveSdkLogger.d(TAG, "change resolution ${frameWidth}x${frameHeight} => ${frame.rotatedWidth}x${frame.rotatedHeight}")
      frameWidth = frame.rotatedWidth
      frameHeight = frame.rotatedHeight
    }

    inputFrameCount += 1
    synchronized(lock) {
      // The entry is queued before processing starts, so the callback can poll it for this frame.
      timestampQueue!!.offer(FrameInfo(frame.timestampNs, frame.rotation, System.currentTimeMillis()))
    }
    val yuvBuffer = frame.buffer.toI420()!!
    val width = yuvBuffer.width
    val height = yuvBuffer.height
    val yBuffer = yuvBuffer.dataY
    val uBuffer = yuvBuffer.dataU
    val vBuffer = yuvBuffer.dataV

    val yuvBytes = yuvBytes!!
    // Copies one row at a time so stride padding is dropped; row r lands at r*width.
    for (r in 0 until height) {
      yBuffer.position(r * yuvBuffer.strideY)
      yBuffer.get(yuvBytes, r * width, width)
    }
    // Pack the U and V planes contiguously after the Y plane (I420 layout).
    var index = 0
    // This is the V offset: width*height + width*height/4. For 640x480 that is 384000, and U
    // starts at 307200.
    val offsetU = 5* width * height/4
    val uStride : Int = yuvBuffer.strideU
    val vStride : Int = yuvBuffer.strideV
    for (i in 0 until height/2) {
      for (j in 0 until width/2) {
        yuvBytes[width * height+index] = uBuffer[i*uStride+j]
        yuvBytes[offsetU+index] = vBuffer[i*vStride+j]
        index++
      }
    }
    // The converted buffer is released once its planes have been copied into yuvBytes.
    yuvBuffer.release()

    LightnessAdjuster.enhancer.processVideoStream(yuvBytes, width, height,
      { data, strideWidth, outHeight, status -> handleAiOutput(this, data, strideWidth, outHeight, status) },
      "test_video", AlgoImageFormat.YUV_I420, AlgoImageFormat.YUV_I420
    )

    val endTime = System.currentTimeMillis()

    val timeElapsed = endTime - startTime

    val timestampMS = frame.timestampNs/1000L/1000L
    // For the first frame lastTimestampNs is 0, so the delta equals the whole timestamp.
    val deltaTimeMS = (frame.timestampNs - lastTimestampNs)/1000L/1000L
    LiveSdkLogger.d(TAG, "input  $inputFrameCount ${width}x$height timestamp: $timestampMS delta: $deltaTimeMS spand: $timeElapsed queue: ${timestampQueue!!.size}")
    lastTimestampNs = frame.timestampNs
  }

  companion object {
    private const val TAG = "A4xAIProcessor"

    /** Receives an enhanced I420 frame and forwards it to [frameHandler]. */
    fun handleAiOutput(appContext: AiProcessor, data: ByteArray?, strideWidth: Int, height: Int, status: Int) {
      val startTime = System.currentTimeMillis()
      appContext.outputFrameCount += 1
      // When disabled, an entry is still polled so the queue stays aligned with later outputs.
      if (!appContext.aiEnable) {
        Log.e(TAG, "ai_enable is false")
        synchronized(appContext.lock) {
          appContext.timestampQueue?.poll()
        }
        return
      }
      // A negative status is stored, and it skips building a frame, but the queue entry is still
      // consumed.
      appContext.aiResult = status

      val frameInfo = synchronized(appContext.lock) {
        appContext.timestampQueue!!.poll()
      }
      if (frameInfo == null) {
        LiveSdkLogger.e(TAG, "timestamps queue poll null ${appContext.outputFrameCount} queue: ${appContext.timestampQueue!!.size}")
        return
      }

      if (status >= 0) {
        // Loads the output into the direct buffer: clear, put, then flip to read from 0.
        appContext.yuvBuffer!!.clear()
        appContext.yuvBuffer!!.put(data)
        appContext.yuvBuffer!!.flip()
        val yuvBuffer = appContext.yuvBuffer!!

        if (strideWidth % 2 != 0) {
          throw AssertionError("Stride is not divisible by two: $strideWidth")
        }
        val stride = strideWidth

        // The output width is the stride itself, so any padding columns become image columns.
        val cropWidth = stride
        val cropHeight = height

        val chromaStride = stride shr 1
        val chromaWidth = (cropWidth + 1) / 2
        // With an odd height the chroma planes carry one row less; the last row is duplicated below.
        val chromaHeight = if (cropHeight % 2 == 0) (cropHeight + 1) / 2 else cropHeight / 2
        val uPos: Int = stride * cropHeight
        // For stride 640 and height 480: uPos is 307200, chromaStride is 320, and vPos is 307200 +
        // 76800 = 384000.
        val vPos = uPos + chromaStride * cropHeight / 2

        val buffer: VideoFrame.I420Buffer = JavaI420Buffer.allocate(cropWidth, cropHeight)
        // Limit and position bound the region before slice(), so each copyPlane sees only one
        // plane.
        yuvBuffer.limit(uPos)
        yuvBuffer.position(0)

        val ySlice = yuvBuffer.slice()
        YuvHelper.copyPlane(
          ySlice, stride, buffer.dataY, buffer.strideY, cropWidth, cropHeight
        )

        yuvBuffer.limit(uPos + chromaStride * chromaHeight)
        yuvBuffer.position(uPos)

        YuvHelper.copyPlane(
          yuvBuffer.slice(), chromaStride, buffer.dataU, buffer.strideU, chromaWidth, chromaHeight
        )
        if (cropHeight % 2 == 1) {
          // Copies the last source U row, chromaStride bytes up to the limit, into destination row
          // chromaHeight.
          yuvBuffer.position(uPos + (chromaHeight - 1)*chromaStride)
          buffer.dataU.apply {
            position(buffer.strideU*chromaHeight)
            put(yuvBuffer)
          }
        }

        yuvBuffer.limit(vPos + chromaStride * chromaHeight)
        yuvBuffer.position(vPos)
        YuvHelper.copyPlane(
          yuvBuffer.slice(), chromaStride, buffer.dataV, buffer.strideV, chromaWidth, chromaHeight
        )
        if (cropHeight % 2 == 1) {
          // Does the same for V as for U above.
          yuvBuffer.position(vPos + (chromaHeight - 1)*chromaStride)
          buffer.dataV.apply {
            position(buffer.strideV*chromaHeight)
            put(yuvBuffer)
          }
        }

        // Rotation and timestamp come from the queued input, not from the enhancer.
        val ouputFrame = VideoFrame(buffer, frameInfo.rotation, frameInfo.timestamp)
        appContext.frameHandler?.invoke(ouputFrame)

        // The frame is released right after the handler returns, so a handler that keeps it must
        // retain it.
        ouputFrame.release()

      }

      val endTime = System.currentTimeMillis()
      val timeElapsed = endTime - startTime
      Log.d(TAG, "output ${appContext.outputFrameCount} ${strideWidth}x$height spand: $timeElapsed queue: ${appContext.timestampQueue!!.size} status: $status")
    }
  }
}
