/*
 * A blurring.Blurer that copies the source's pixels behind the view into a bitmap, blurs them
 * through a RenderNode with a RenderEffect and paints the tint on top. The enabled and active
 * flags gate drawing; deactivating or resizing drops the cached node so the next draw makes a new
 * one.
 */
package blurimpl

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.os.Build
import android.view.View
import blurring.Blurer

/**
 * Draws a blurred copy of [source] (the activity content behind the blurring view) under the
 * view's own content, tinted with [overlayColor]. Blur needs a hardware canvas on API 31+; without
 * a source, or while inactive or disabled, only the view's own content is drawn.
 */
class BlurImpl(
    private val view: View? = null,
    private val source: View? = null,
    private val overlayColor: Int = 0,
    private val radius: Float = 20f,
) : Blurer {
    private var enabled = false
    private var active = false
    /**
     * Held as Any and cast back in draw; null means the next draw creates a new node.
     */
    private var node: Any? = null
    private var drawingSource = false

    init {
        // A FrameLayout without a background skips draw(); the blur is drawn there.
        view?.setWillNotDraw(false)
    }

    override fun setBlurEnabled(enabled: Boolean) {
        this.enabled = enabled
        view?.invalidate()
    }

    override fun setBlurActive(active: Boolean) {
        this.active = active
        // An inactive blurer keeps no node, so reactivation starts from a new one.
        if (!active) node = null
    }

    override fun updateSize() {
        node = null
    }

    override fun draw(canvas: Canvas): Boolean {
        val view = view ?: return true
        val source = source ?: return true
        // The source holds this view: while it is copied, this view leaves itself out.
        if (drawingSource) return false
        // Returning true lets the view draw its own content unblurred, for example on API 30 or a
        // software canvas.
        if (!enabled || !active || !canvas.isHardwareAccelerated || Build.VERSION.SDK_INT < 31) return true
        if (view.width <= 0 || view.height <= 0) return true
        // The source is drawn at its offset from this view, so what shows is what lies behind it.
        // It is copied in software: a hardware recording of the source would re-record the
        // parents whose recording is under way.
        val own = IntArray(2).also { view.getLocationInWindow(it) }
        val behind = IntArray(2).also { source.getLocationInWindow(it) }
        val backdrop = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val copy = Canvas(backdrop)
        // Example: with the view at (40, 300) in the window and the source at (0, 0), the copy
        // shifts by (-40, -300), so bitmap pixel (0, 0) shows the source point under the view's
        // top-left corner.
        copy.translate((behind[0] - own[0]).toFloat(), (behind[1] - own[1]).toFloat())
        drawingSource = true
        try {
            source.draw(copy)
        } finally {
            drawingSource = false
        }
        // The node is reused across frames until setBlurActive(false) or updateSize clears it;
        // position and effect are set again every frame.
        val renderNode = (node as? RenderNode) ?: RenderNode("blur").also { node = it }
        renderNode.setPosition(0, 0, view.width, view.height)
        renderNode.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP))
        val recording = renderNode.beginRecording()
        recording.drawBitmap(backdrop, 0f, 0f, null)
        renderNode.endRecording()
        canvas.drawRenderNode(renderNode)
        // The tint covers the whole canvas after the blurred backdrop.
        canvas.drawColor(overlayColor)
        return true
    }
}
