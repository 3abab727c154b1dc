package voicetalk;

/**
 * Fragment shader source for drawing the player's frames: samples the external (SurfaceTexture)
 * texture at the coordinate the vertex shader passes in vTextureCoord.
 */
public final class ShaderSource {

    private static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";

    public String getShader() {
        return FRAGMENT_SHADER;
    }
}
