/*
 * Stand-ins for the confetti burst of the race-finish dialog (a confetti library's internals, not
 * served) as app.coroutine.ViewActionHandler (kind 5) sets it up: ConfettiEmitter (the particles'
 * speeds, rotation and acceleration, how often and how long it emits, the view it draws in and
 * its parent; addParticles adds a batch; onFrame moves them), ConfettiView (draws the particles;
 * terminated stops it), ConfettiDefaults (the shared shape provider).
 */
package confetti

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import kotlin.random.Random

object ConfettiDefaults {
    @JvmField
    var defaultShapeProvider: generator.ConfettiGenerator? = null
}

class Particle {
    var x = 0f
    var y = 0f
    var velocityX = 0f
    var velocityY = 0f
    var rotation = 0f
    var rotationalVelocity = 0f
    var bitmap: Bitmap? = null
    var alpha = 255
}

class ConfettiView(context: Context, private val emitter: ConfettiEmitter) : View(context) {
    @JvmField
    var terminated: Boolean = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        if (terminated) return
        for (particle in emitter.activeParticles) {
            paint.alpha = particle.alpha
            canvas.save()
            canvas.rotate(particle.rotation, particle.x, particle.y)
            val bitmap = particle.bitmap
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, particle.x, particle.y, paint)
            } else {
                canvas.drawRect(particle.x, particle.y, particle.x + 12f, particle.y + 8f, paint)
            }
            canvas.restore()
        }
    }
}

class ConfettiEmitter(
    context: Context,
    @JvmField val config: Any?,
    @JvmField val size: emission.ConfettiSizeProvider,
    @JvmField val parentView: ViewGroup,
) {
    @JvmField var velocityX = 0f
    @JvmField var velocityXDeviation = 0f
    @JvmField var velocityY = 0f
    @JvmField var velocityYDeviation = 0f
    @JvmField var shapeProvider: generator.ConfettiGenerator? = null
    @JvmField var initialRotationDeviation = 0
    @JvmField var accelerationY = 0f
    @JvmField var rotationalVelocity = 0f
    @JvmField var rotationalVelocityDeviation = 0f
    @JvmField var rotationalAcceleration = 0f
    @JvmField var repeatDelay = 0
    @JvmField var maxIterations = 0L
    @JvmField var emittingDelay = 0f
    @JvmField var emitFadeOutAnimationDuration = 0f
    @JvmField var animator: ValueAnimator? = null
    @JvmField var lastEmittedTime = 0L
    @JvmField val activeParticles: MutableList<Particle> = ArrayList()
    @JvmField val recycledParticles: MutableList<Particle> = ArrayList()
    @JvmField val confettiView: ConfettiView = ConfettiView(context, this)

    private var iterations = 0L
    private var lastFrame = 0L

    private fun deviate(value: Float, deviation: Float): Float = value + (Random.nextFloat() * 2f - 1f) * deviation

    /** Adds [count] particles along the top edge, as at time [time] (ms). */
    fun addParticles(count: Int, time: Long) {
        val bitmaps = (config as? List<*>)?.filterIsInstance<Bitmap>().orEmpty()
        repeat(count) {
            val particle = if (recycledParticles.isEmpty()) Particle() else recycledParticles.removeAt(recycledParticles.size - 1)
            particle.x = Random.nextFloat() * size.width
            particle.y = 0f
            particle.velocityX = deviate(velocityX, velocityXDeviation)
            particle.velocityY = deviate(velocityY, velocityYDeviation)
            particle.rotation = Random.nextInt(initialRotationDeviation + 1).toFloat()
            particle.rotationalVelocity = deviate(rotationalVelocity, rotationalVelocityDeviation)
            particle.bitmap = shapeProvider?.pick(bitmaps) ?: bitmaps.firstOrNull()
            particle.alpha = 255
            activeParticles.add(particle)
        }
        lastEmittedTime = time
    }

    /** Moves the particles to the animator's current time [now] (ms) and emits more while allowed. */
    fun onFrame(now: Long) {
        val elapsed = if (lastFrame == 0L) 0L else now - lastFrame
        lastFrame = now
        if (iterations < maxIterations && emittingDelay > 0f && now - lastEmittedTime >= (emittingDelay * 1000f).toLong()) {
            addParticles(1, now)
            iterations++
        }
        val iterator = activeParticles.iterator()
        while (iterator.hasNext()) {
            val particle = iterator.next()
            particle.velocityY += accelerationY * elapsed
            particle.rotationalVelocity += rotationalAcceleration * elapsed
            particle.x += particle.velocityX * elapsed
            particle.y += particle.velocityY * elapsed
            particle.rotation += particle.rotationalVelocity * elapsed
            if (particle.y > parentView.height) {
                recycledParticles.add(particle)
                iterator.remove()
            }
        }
        confettiView.invalidate()
    }
}
