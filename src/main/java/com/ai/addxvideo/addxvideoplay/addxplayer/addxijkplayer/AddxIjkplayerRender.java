/*
 * Draws decoded video as a full-screen textured quad. onSurfaceCreated builds the shader program,
 * an external OES texture, and a SurfaceTexture wrapped in a Surface for the player to decode
 * into, then hands that Surface to the ready listener. The SurfaceTexture's frame callback sets a
 * flag under this object's lock. The next onDrawFrame on the GL thread latches the image,
 * refreshes the texture transform and draws four interleaved vertices through the program.
 * onSurfaceCreated must run before any frame is drawn, because it fills in the program, attribute
 * handles and texture id that onDrawFrame uses.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;
import android.view.Surface;

import voicetalk.ShaderSource;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 完成视频渲染与显示
 * 继承接口GLSurfaceView.Renderer和SurfaceTexture.OnFrameAvailableListener
 * 重载方法onSurfaceChanged、onSurfaceCreated和onFrameAvailable
 *
 */
public class AddxIjkplayerRender implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /**
     * Handed to the player as its output; each time onSurfaceCreated runs, the old one is released
     * and replaced.
     */
    private Surface mediaPlayerSurface;              // 定义媒体播放Surface
    private SurfaceTexture surfaceTexture;          // 定义Surface纹理

    /**
     * Index 0 is the external OES texture that the SurfaceTexture writes into and onDrawFrame
     * samples.
     */
    private int[] textureIds = new int[2]; // 定义纹理数组
    /**
     * Written by onFrameAvailable and read-and-cleared by onDrawFrame, both under this object's
     * monitor.
     */
    private boolean frameAvailable = false;            // 帧是否可用
    private int program;                               // 定义程序句柄
    private int maPositionHandle;                       // 定义  maPosition句柄
    private int maTextureHandle;                         // 定义 maTexture句柄
    private int muMVPMatrixHandle;                       // 定义 muMVPMatrixHandle句柄
    private int muSTMatrixHandle;                         // 定义  muSTMatrixHandle句柄
    //变换矩阵
    private float[] stMatrix = new float[16];               // SurfaceTexture矩阵

    /**
     * Interleaved x, y, z, u, v per vertex, 5 floats or 20 bytes each, matching the stride passed
     * to glVertexAttribPointer.
     */
    private FloatBuffer vertexBuffer;                      // 顶点坐标数据缓冲
    private ShaderSource shaderSource = new ShaderSource(); // 着色器源码管理类对象
    /**
     * Identity from the constructor, so vertices pass to clip space unchanged unless this matrix
     * is modified.
     */
    protected float[] mvpMatrix = new float[16];  // 4x4变换矩阵

    //截取当前渲染的图片
    AddxGLSurfaceView.ScreenShotListener screenShotListener;
    //表面被回收又重新获得后的监听
    AddxGLSurfaceView.ReadySurfaceListener readySurfaceListener;

    /**
     * Only CPU-side data is prepared here; all GL objects are created later in onSurfaceCreated on
     * the GL thread.
     */
    public AddxIjkplayerRender(Context context) {
        //顶点坐标
        float[] vertexs = new float[]{
                -1.0f, -1.0f, 0.0f,    // bottom left
                0.0f, 0.0f, // bottom left
                1.0f, -1.0f, 0.0f,    // bottom right
                1.0f, 0.0f, // bottom right
                -1.0f, 1.0f, 0.0f,    // top left
                0.0f, 1.0f, // top left

                1.0f, 1.0f, 0.0f,    // top right
                1.0f, 1.0f // top right
        };

        // GL reads Java vertex data from a direct buffer in native byte order; 20 floats × 4 bytes
        // = 80 bytes. The vertices are ordered bottom-left, bottom-right, top-left, top-right so
        // that a triangle strip covers the whole quad.
        vertexBuffer = ByteBuffer.allocateDirect(vertexs.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewinding to 0 after put leaves the buffer ready to be read from the first float.
        vertexBuffer.put(vertexs).position(0);

        //初始化阵列为四维单位矩阵
        Matrix.setIdentityM(stMatrix, 0);
        Matrix.setIdentityM(mvpMatrix, 0);
    }

    /**
     * glGetError returns one pending error flag and clears it; failures are only logged, never
     * thrown, so drawing continues.
     */
    protected static void checkGlError(String op) { //纯文本日志查看以判断是否出错
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.d("AddxIjkplayerRender", op + ": glError " + error);
        }
    }

    /**
     * Returns a compiled shader id, or 0 if glCreateShader or compilation failed; on a compile
     * failure the shader is deleted after its info log is written.
     */
    protected static int loadShader(int type, String source) {
        //创建Shader
        int shader = GLES20.glCreateShader(type);
        if (shader != 0) {
            //加载Shader
            GLES20.glShaderSource(shader, source);
            //编译Shader
            GLES20.glCompileShader(shader);
            //获取编译状态
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
            //若编译失败则显示错误日志并删除此shader
            if (compiled[0] == 0) {
                Log.d("AddxIjkplayerRender", "Could not compile shader " + type + ":");
                Log.d("AddxIjkplayerRender", GLES20.glGetShaderInfoLog(shader));
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }
        return shader;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Locks against onFrameAvailable, which the SurfaceTexture may call on another thread;
        // updateTexImage itself must run here on the GL thread with the context current. Several
        // frame callbacks before one draw collapse into a single update that latches the newest
        // image.
        synchronized (this) {
            if (frameAvailable) {
                surfaceTexture.updateTexImage();         // 更新图像
                // The transform maps the quad's 0–1 texture coordinates onto the valid region and
                // orientation of the latched buffer, and it feeds uSTMatrix.
                surfaceTexture.getTransformMatrix(stMatrix); // 获取变换矩阵
                frameAvailable = false;
            }
        }

        // 清除背景色和深度缓冲区
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);

        //将程序加入OpenGLES2.0环境
        GLES20.glUseProgram(program);
        checkGlError("glUseProgram");

        //开始使用纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // SurfaceTexture content can only be sampled through the GL_TEXTURE_EXTERNAL_OES target,
        // not GL_TEXTURE_2D.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);


        // 连接顶点属性数据的源，vertexBuffer顶点坐标数据缓冲，偏移量为0
        vertexBuffer.position(0); // 从头开始
        //为aPositon位置属性赋值，每5个单元中的前3个作为1个顶点坐标
        GLES20.glVertexAttribPointer(maPositionHandle,
                3,
                GLES20.GL_FLOAT, false,
                5 * 4, vertexBuffer);
        checkGlError("glVertexAttribPointer maPosition");
        GLES20.glEnableVertexAttribArray(maPositionHandle);
        checkGlError("glEnableVertexAttribArray maPositionHandle");

        // Moving the position to float 3 makes the texture attribute start at the first u. With
        // the 20-byte stride, vertex 1 reads position floats 5–7 (1, -1, 0) and texture floats 8–9
        // (1, 0).
        vertexBuffer.position(3);
        //为aTextureCoord位置属性提供数据，每5个单元中从第4个开始读取纹理数据坐标
        GLES20.glVertexAttribPointer(maTextureHandle, 2, GLES20.GL_FLOAT, false, 5 * 4, vertexBuffer);
        checkGlError("glVertexAttribPointer maTextureHandle");
        //激活aTextureCoord位置属性
        GLES20.glEnableVertexAttribArray(maTextureHandle);
        checkGlError("glEnableVertexAttribArray maTextureHandle");

        //矩阵变换
        //为uMVPMatrix 矩阵总变换属性提供数据
        GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, mvpMatrix, 0);
        //为uSTMatrix 矩阵总变换属性提供数据
        GLES20.glUniformMatrix4fv(muSTMatrixHandle, 1, false, stMatrix, 0);

        //绘制纹理矩形
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // The four-vertex strip drawn above forms two triangles, (BL, BR, TL) and (BR, TL, TR),
        // covering clip space from -1 to 1.
        checkGlError("glDrawArrays");

        // Reading the field once into a local means a listener removed from another thread between
        // the null check and the call cannot cause a null dereference. The callback runs after the
        // quad is drawn, so it sees this frame's pixels.
        AddxGLSurfaceView.ScreenShotListener listener = screenShotListener;
        if (null != listener) {
            listener.screenShotCallback(gl);
        }

        // Blocks until every queued GL command has completed before control returns to
        // GLSurfaceView, which then swaps buffers.
        GLES20.glFinish();
    }

    @Override
    public synchronized void onFrameAvailable(SurfaceTexture surface) {
        frameAvailable = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Log.d("AddxIjkplayerRender", "AddxGL---AddxIjkplayerRender-----onSurfaceChanged: " + width + " " + height);
        // Maps clip space -1..1 onto the whole surface. With the identity MVP matrix, the video is
        // stretched to width × height, for example 1080 × 1920, with no aspect correction.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread whenever GLSurfaceView creates a new EGL context, including after
        // the context is lost, so every GL object is built again here.
        Log.d("AddxIjkplayerRender", "AddxGL---AddxIjkplayerRender---------onSurfaceCreated-");
        //获取着色器源码
        String videoFragmentShader = shaderSource.getShader();
        String vertexShader = "uniform mat4 uMVPMatrix;\n"
                + "uniform mat4 uSTMatrix;\n"
                + "attribute vec4 aPosition;\n"
                + "attribute vec4 aTextureCoord;\n"
                + "varying vec2 vTextureCoord;\n"
                + "void main() {\n"
                + "  gl_Position = uMVPMatrix * aPosition;\n"
                + "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n"
                + "}\n";
        int vertexShaderHandle = loadShader(
                GLES20.GL_VERTEX_SHADER,  //加载顶点着色器
                vertexShader
        );
        // Each stage runs only if the previous one succeeded: the fragment shader is compiled only
        // after a valid vertex shader, and the program is created only after both.
        int pixelShader = 0;//Fragment片元图像着色器
        if (vertexShaderHandle != 0) {
            pixelShader = loadShader(
                    GLES20.GL_FRAGMENT_SHADER,  //加载片元着色器
                    videoFragmentShader
            );
        }
        program = 0;
        if (pixelShader != 0) {
            //创建一个OpenGLES2.0访问的程序
            program = GLES20.glCreateProgram();
            //判断是否创建成功
            if (program != 0) {
                //把顶点着色器加入到程序中
                GLES20.glAttachShader(program, vertexShaderHandle);
                //检查状态
                checkGlError("glAttachShader");
                //把着色器加入到程序中
                GLES20.glAttachShader(program, pixelShader);
                checkGlError("glAttachShader");
                //链接程序
                GLES20.glLinkProgram(program);

                //检测状态
                int[] linkStatus = new int[1];
                GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
                if (linkStatus[0] != GLES20.GL_TRUE) {
                    Log.d("AddxIjkplayerRender", "Could not link program: ");
                    //打印错误信息
                    Log.d("AddxIjkplayerRender", GLES20.glGetProgramInfoLog(program));
                    // A failed link deletes the program and leaves program at 0, so the method
                    // returns before any handles or surfaces are created.
                    GLES20.glDeleteProgram(program);
                    program = 0;
                }
            }
        }
        //若执行程序创建失败则直接返回
        if (program == 0) {
            // Returning here leaves any previous Surface and SurfaceTexture untouched and does not
            // call the ready listener.
            return;
        }
        //将执行程序的顶点坐标属性aPosition引用赋给maPositionHandle
        maPositionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        checkGlError("glGetAttribLocation aPosition");
        if (maPositionHandle == -1) {
            throw new RuntimeException("Could not get attrib location for aPosition");
        }
        //将执行程序的自定义顶点坐标属性aTextureCoord引用赋给maTextureHandle
        maTextureHandle = GLES20.glGetAttribLocation(program, "aTextureCoord");
        checkGlError("glGetAttribLocation aTextureCoord");
        if (maTextureHandle == -1) {
            throw new RuntimeException("Could not get attrib location for aTextureCoord");
        }
        //将执行程序的变换矩阵属性uMVPMatrix引用赋给muMVPMatrixHandle
        muMVPMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        checkGlError("glGetUniformLocation uMVPMatrix");
        if (muMVPMatrixHandle == -1) {
            throw new RuntimeException("Could not get attrib location for uMVPMatrix");
        }
        //将执行程序的自定义变换矩阵属性uSTMatrix引用赋给muSTMatrixHandle
        muSTMatrixHandle = GLES20.glGetUniformLocation(program, "uSTMatrix");
        checkGlError("glGetUniformLocation uSTMatrix");
        if (muSTMatrixHandle == -1) {
            throw new RuntimeException("Could not get attrib location for uSTMatrix");
        }

        // 生成纹理ID
        GLES20.glGenTextures(2, textureIds, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);
        checkGlError("glBindTexture mTextureID");
        // External OES textures allow only linear or nearest filtering without mipmaps and
        // clamp-to-edge wrapping, which is what these calls set.
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

        //设置纹理传递参数
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        // The old Surface and SurfaceTexture belong to the previous context's texture, so they are
        // released before new ones are created. The player must then switch to the new Surface
        // through the ready listener.
        if (mediaPlayerSurface != null) {
            mediaPlayerSurface.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        // Binds the video stream to texture 0, and this object receives its frame callbacks.
        surfaceTexture = new SurfaceTexture(textureIds[0]);
        surfaceTexture.setOnFrameAvailableListener(this);

        mediaPlayerSurface = new Surface(surfaceTexture);
        // Called on the GL thread with the new Surface; if no listener is set, callers must fetch
        // it through getMediaPlayerSurface.
        if (readySurfaceListener != null) {
            readySurfaceListener.onReadySurfaceCallback(mediaPlayerSurface);
        }

    }

    public int getMaPositionHandle() {
        return maPositionHandle;
    }

    public int getMaTextureHandle() {
        return maTextureHandle;
    }

    public Surface getMediaPlayerSurface() {
        return mediaPlayerSurface;
    }

    public int getMuMVPMatrixHandle() {
        return muMVPMatrixHandle;
    }

    public int getMuSTMatrixHandle() {
        return muSTMatrixHandle;
    }

    public int getProgram() {
        return program;
    }

    /**
     * Returns the live array that onDrawFrame overwrites for each latched frame.
     */
    public float[] getSTMatrix() {
        return stMatrix;
    }

    public int[] getTextureID() {
        return textureIds;
    }

    public void initRenderSize() {
        Matrix.scaleM(mvpMatrix, 0, 1, 1, 1);
    }

    public void removeScreenSpotListener() {
        // Takes effect from the next onDrawFrame, which reads the field once per frame.
        screenShotListener = null;
    }

    public void setReadySurfaceRecreateListener(AddxGLSurfaceView.ReadySurfaceListener readySurfaceListener) {
        this.readySurfaceListener = readySurfaceListener;
    }

    public void setScreenSpotListener(AddxGLSurfaceView.ScreenShotListener screenShotListener) {
        this.screenShotListener = screenShotListener;
    }

}
