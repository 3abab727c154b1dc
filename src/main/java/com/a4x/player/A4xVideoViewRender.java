/*
 * Renders WebRTC video frames, optionally routing each one through an image enhancer before
 * display. With AI off, onFrame hands frames straight to the parent renderer; with AI on, it
 * queues the frame's timestamp and rotation, packs the I420 planes into a tight byte array and
 * submits it to the enhancer. The enhancer callback pops the oldest queued FrameInfo, rebuilds an
 * I420 buffer from the processed bytes and renders it with that timestamp and rotation, so results
 * must come back in submission order. setAIEnable(true) must run before AI frames arrive, because
 * it lazily allocates the working buffers and queue once.
 */
package com.a4x.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import app.util.BeanMapUtils;

import com.a4x.ai.callback.VideoStreamAlgorithmCallback;
import com.a4x.ai.common.AlgoImageFormat;
import com.a4x.ai.vision.core.enhancer.ImageEnhancer;
import com.a4x.player.internal.EglSurfaceViewRenderer;
import com.a4x.player.internal.LiveSdkLogger;

import lightness.adjust.LightnessAdjuster;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedList;

import org.webrtc.JavaI420Buffer;
import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;
import org.webrtc.YuvHelper;

public class A4xVideoViewRender extends EglSurfaceViewRenderer {
   public static final int zeroValue = 0;
   private boolean aiEnabled = false;
   private boolean aiInitialized = false;
   /**
    * Status of the latest enhancer result, reset to 0 by every setAIEnable call and read through
    * getAIResult.
    */
   private int aiResult;
   /**
    * Counts every enhancer callback, dropped ones included; it appears only in log messages.
    */
   private int processedCount;
   /**
    * Packed I420 input: Y from 0, U from width*height, V from width*height*5/4.
    */
   private byte[] yuvBuffer;
   private Object queueLock;
   /**
    * FIFO of FrameInfo entries, one per submitted frame, guarded by queueLock; each callback
    * consumes the head.
    */
   private LinkedList timestampQueue;
   private ByteBuffer directBuffer;
   private int frameWidth;
   private int frameHeight;

   public void init(A4xVideoViewRender.RenderListener rendererEvents) {
      LiveSdkLogger.d("A4xVideoViewRender", "init");
      super.init((RendererCommon.RendererEvents )rendererEvents);
   }

   @Override
   public void onFrame(VideoFrame frame) {
      System.currentTimeMillis();
      // Updates only when the stored width matches neither rotated dimension, so a rotation swap
      // such as 1280x720 to 720x1280 is not logged, while 1280x720 to 640x360 is; the stored size
      // feeds only this log.
      if (this.frameWidth != frame.getRotatedWidth() && this.frameWidth != frame.getRotatedHeight()) {
         LiveSdkLogger.d("A4xVideoViewRender", "change resolution " + this.frameWidth + 'x' + this.frameHeight + " => " + frame.getRotatedWidth() + 'x' + frame.getRotatedHeight());
         this.frameWidth = frame.getRotatedWidth();
         this.frameHeight = frame.getRotatedHeight();
      }

      if (!this.aiEnabled) {
         super.onFrame(frame);
      } else {
         A4xVideoViewRender.FrameInfo frameInfo = new FrameInfo(frame.getTimestampNs(), frame.getRotation(), System.currentTimeMillis());
         synchronized (this.queueLock) {
            this.timestampQueue.offer(frameInfo);
         }

         // The converted buffer is released only after all three planes are copied out, since the
         // plane ByteBuffers are views into it.
         VideoFrame.I420Buffer i420Buffer = frame.getBuffer().toI420();
         int width = i420Buffer.getWidth();
         int height = i420Buffer.getHeight();
         ByteBuffer y = i420Buffer.getDataY();
         ByteBuffer u = i420Buffer.getDataU();
         ByteBuffer v = i420Buffer.getDataV();
         int yLen = width * height;
         // Y is copied row by row using the Y stride, written at width bytes per row.
         int yStride = i420Buffer.getStrideY();
         for (int row = 0; row < height; ++row) {
            // Relative get advances y, so the position is reset for each row to skip stride
            // padding.
            y.position(row * yStride);
            y.get(this.yuvBuffer, row * width, width);
         }
         // Example: 1280x720 gives yLen 921,600 and a V start of 1,152,000, leaving 230,400 bytes
         // for U between them.
         int uvLen = yLen * 5 / 4;
         int uStride = i420Buffer.getStrideU();
         int vStride = i420Buffer.getStrideV();
         int i = 0;

         // pack the strided U and V planes tightly behind the Y plane
         for(int halfHeight = height / 2; i < halfHeight; ++i) {

            int j = 0;

            for(int halfWidth = width / 2; j < halfWidth; ++j) {
               // Absolute gets leave the u and v positions untouched; source rows step by their
               // own strides while destination rows step by width/2.
               this.yuvBuffer[yLen + i * (width / 2) + j] = u.get(j + uStride * i);
               this.yuvBuffer[uvLen + i * (width / 2) + j] = v.get(j + vStride * i);
            }
         }

         i420Buffer.release();
         VideoStreamAlgorithmCallback callback = new VideoStreamAlgorithmCallback(){
            public void onVideoStreamProcessed(final byte[] processedData, final int width, final int height, final int result) {
               long start = System.currentTimeMillis();
               ++A4xVideoViewRender.this.processedCount;
               // A result that arrives after AI is switched off is dropped after its FrameInfo is
               // polled, so the queue stays aligned.
               if (!A4xVideoViewRender.this.aiEnabled) {
                  synchronized (A4xVideoViewRender.this.queueLock) {
                     A4xVideoViewRender.this.timestampQueue.poll();
                  }
                  Log.e("A4xVideoViewRender", "ai_enable is false");
               } else {
                  // Stored even for negative results, so callers of getAIResult see failures too.
                  A4xVideoViewRender.this.aiResult = result;
                  FrameInfo frameInfo = null;
                  synchronized (A4xVideoViewRender.this.queueLock) {
                     frameInfo = (FrameInfo)A4xVideoViewRender.this.timestampQueue.poll();
                  }

                  // A null head means more results than queued frames; the result is logged and
                  // nothing is rendered.
                  if (frameInfo == null) {
                     LiveSdkLogger.e("A4xVideoViewRender", "timestamps queue poll null " + A4xVideoViewRender.this.processedCount + " queue: " + A4xVideoViewRender.this.timestampQueue.size());
                  } else {
                     // Negative results still consume their FrameInfo, keeping later pairings
                     // aligned, but draw nothing for that frame.
                     if (result >= 0) {
                        ((Buffer) A4xVideoViewRender.this.directBuffer).clear();
                        // directBuffer is cleared first so put starts at 0; flip then sets the
                        // limit to the copied length and rewinds for reading. A processedData
                        // longer than the buffer's capacity makes put throw.
                        A4xVideoViewRender.this.directBuffer.put(processedData);
                        ((Buffer) A4xVideoViewRender.this.directBuffer).flip();
                        ByteBuffer tmpBuffer = A4xVideoViewRender.this.directBuffer;

                        int chromaWidth;
                        int ySize;
                        int yPos;
                        // An odd width throws AssertionError, so only even widths are rendered;
                        // the chroma stride below is width/2.
                        if ((width & 1) != 0) {
                           throw new AssertionError("Stride is not divisible by two: " + width);
                        } else {
                           chromaWidth = (width + 1) / 2;
                           int heightRemainder = height % 2;
                           // For height 720 chromaHeight is 360; for odd 721 it is also 360, one
                           // row short of the 361 chroma rows JavaI420Buffer.allocate gives, which
                           // the odd-height branches fill.
                           int chromaHeight = heightRemainder == 0 ? (height + 1) / 2 : height / 2;
                           ySize = width * height;
                           yPos = 0;
                           int stride = width / 2;
                           int chromaSize = stride * chromaHeight;
                           // start of the V plane in the processed buffer
                           int offset = androidx.viewpager.widget.SharedHelpers.mulDivAdd(stride, height, 2, yPos + ySize);
                           VideoFrame.I420Buffer buffer = JavaI420Buffer.allocate(width, height);
                           ((Buffer) tmpBuffer).limit(yPos + ySize);
                           ((Buffer) tmpBuffer).position(yPos);
                           ByteBuffer planeSlice = tmpBuffer.slice();
                           ByteBuffer srcPlane = planeSlice;
                           ByteBuffer dstPlane = buffer.getDataY();
                           // The Y source is tightly packed, so its stride equals width; the
                           // destination uses the allocated buffer's own stride.
                           YuvHelper.copyPlane(srcPlane, width, dstPlane, buffer.getStrideY(), width, height);
                           ((Buffer) tmpBuffer).limit(yPos + ySize + chromaSize);
                           ((Buffer) tmpBuffer).position(yPos + ySize);
                           planeSlice = tmpBuffer.slice();
                           srcPlane = planeSlice;
                           dstPlane = buffer.getDataU();
                           YuvHelper.copyPlane(srcPlane, stride, dstPlane, buffer.getStrideU(), chromaWidth, chromaHeight);
                           ByteBuffer dstChroma;
                           // With odd height the last source U row is copied once more into the
                           // extra destination row: put copies from row chromaHeight-1 up to the
                           // limit, exactly stride bytes.
                           if (heightRemainder == 1) {
                              ((Buffer) tmpBuffer).position(yPos + ySize + (chromaHeight - 1) * stride);
                              dstChroma = buffer.getDataU();
                              ((Buffer) dstChroma).position(buffer.getStrideU() * chromaHeight);
                              dstChroma.put(tmpBuffer);
                           }

                           ((Buffer) tmpBuffer).limit(offset + chromaSize);
                           ((Buffer) tmpBuffer).position(offset);
                           // The limit was raised before moving the position to offset, because
                           // ByteBuffer rejects a position beyond its current limit, which still
                           // ended the U plane.
                           planeSlice = tmpBuffer.slice();
                           srcPlane = planeSlice;
                           dstPlane = buffer.getDataV();
                           YuvHelper.copyPlane(srcPlane, stride, dstPlane, buffer.getStrideV(), chromaWidth, chromaHeight);
                           // Same extra-row fill as for U, applied to the V plane.
                           if (heightRemainder == 1) {
                              ((Buffer) tmpBuffer).position(offset + (chromaHeight - 1) * stride);
                              dstChroma = buffer.getDataV();
                              ((Buffer) dstChroma).position(buffer.getStrideV() * chromaHeight);
                              dstChroma.put(tmpBuffer);
                           }

                           // Rotation and timestamp come from the queued FrameInfo, not the
                           // enhancer, so the output keeps the input frame's timing.
                           final VideoFrame outputFrame = new VideoFrame(buffer, frameInfo.rotation, frameInfo.timestampNs);
                           A4xVideoViewRender.super.onFrame(outputFrame);
                           // Drops this callback's reference to the freshly allocated buffer once
                           // the parent's onFrame has returned.
                           outputFrame.release();
                        }
                     }


                     // Logged for every paired result, negative ones included; spand is the
                     // milliseconds spent inside this callback.
                     StringBuilder builder = (new StringBuilder("output ")).append(A4xVideoViewRender.this.processedCount).append(" ").append(width).append('x').append(height).append(" spand: ").append(System.currentTimeMillis() - start).append(" queue: ").append(A4xVideoViewRender.this.timestampQueue.size()).append(" status: ").append(result);
                     Log.d("A4xVideoViewRender", builder.toString());
                  }

               }
            }
         };
         ImageEnhancer enhancer = LightnessAdjuster.enhancer;
         byte[] inputData = this.yuvBuffer;
         AlgoImageFormat inputFormat = AlgoImageFormat.YUV_I420;
         AlgoImageFormat outputFormat = AlgoImageFormat.YUV_I420;
         // width and height are the unrotated I420 dimensions; rotation is reapplied from
         // FrameInfo when the result is rendered.
         enhancer.processVideoStream(inputData, width, height, callback, "test_video", inputFormat, outputFormat);
      }
      frame.getTimestampNs();
   }

   @Override
   public void release() {
      LiveSdkLogger.d("A4xVideoViewRender","release");
      // The runnable is queued on the main handler rather than run inline, then the parent
      // releases its own resources.
      BeanMapUtils.mainHandler.post(new androidx.fragment.app.OperationRunnable(this, 10));
      super.release();
   }

   public boolean getAIEnable() {
      return this.aiEnabled;
   }

   public void setAIEnable(boolean aiEnable) {
      LiveSdkLogger.d("A4xVideoViewRender", "setAIEnable----->"+ aiEnable);
      this.aiResult = 0;
      if (this.aiEnabled != aiEnable) {
         this.aiEnabled = aiEnable;
      }
      // Allocation happens once: disabling keeps the buffers and queue, and re-enabling reuses
      // them along with any entries still queued.
      if (this.aiEnabled && !this.aiInitialized) {
         int bufWidth = 1920;
         // 1920*1920*3/2 = 5,529,600 bytes, matching yuvBuffer, enough for an I420 frame up to
         // 1920x1920 pixels.
         this.directBuffer = ByteBuffer.allocateDirect(bufWidth * 1920 * 3 / 2);
         this.yuvBuffer = new byte[bufWidth * 1920 * 3 / 2];
         this.timestampQueue = new LinkedList();
         this.aiInitialized = true;
      }
   }

   public int getAIResult() {
      return this.aiResult;
   }

   public A4xVideoViewRender(Context context) {
      super(context);
      this.aiResult = 0;
      // queueLock exists from construction, but timestampQueue stays null until setAIEnable(true);
      // aiEnabled can only become true through that method, which allocates in the same call.
      this.queueLock = new Object();
      this.frameWidth = 0;
      this.frameHeight = 0;
   }

   public A4xVideoViewRender(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.aiResult = 0;
      this.queueLock = new Object();
      this.frameWidth = 0;
      this.frameHeight = 0;
   }

   public interface RenderListener extends RendererCommon.RendererEvents {
      void onFirstFrameRendered();

      void onFrameResolutionChanged(int width, int height, int rotation);
   }

   /**
    * Pairs a queued frame's timestamp and rotation with its enhancer result; only those two values
    * are kept.
    */
   private final class FrameInfo {
      public long timestampNs;
      public int rotation;

      public FrameInfo(long timestampNs, int rotation, long receivedTimeMs) {
         this.timestampNs = timestampNs;
         this.rotation = rotation;
      }
   }
}
