/*
 * Dispatches many unrelated deferred actions through one Producer. The constructor fixes an
 * integer kind and an untyped payload, and run() casts the payload to the type that kind expects
 * and then does that kind's work. Some branches only cause side effects, such as loading a list's
 * next page or running an adapter's action, and return Unit. Others build and return an object
 * such as a cache, a DAO, an iterator or a content URI. The fallback branch is the largest: it
 * decodes an image stream in passes, applies EXIF orientation, chooses sampling and density
 * scaling, and wraps the bitmap as a drawable.
 */
package app.serial

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.StatFs
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.camera2.internal.D_2
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.s0_2
import androidx.lifecycle.viewModelScope
import app.auth.AuthActivity
import app.auth.IndexedIntArray
import app.auth2.SportIdHeadersInterceptor
import app.events.list.EventPageLoader
import events.overview.EventsOverviewAdapter
import app.savedevents.LoadEventsByQuery
import eventsearch.SearchCoroutine
import app.notifications.NotificationAdapter
import app.ranking.RankingAdapter
import app.savedstate.StartupWorkViewModel
import app.ui.photo.PhotoPickerDialog
import app.ui.util.ExifData
import app.ui.util.ExifMimeTypes
import app.ui.util.ImageResult
import fetch.ImageSource
import app.ui.util.ImageSourceDefaults
import fetch.SerializedFetcher
import appcontext.AppContextHolder
import bitmaps.BitmapConfigs
import blocking.StreamReader
import cache.FileCache
import calls.CallRunner
import selfie.CameraController
import classpath.ClasspathFileStore
import classpath.ZipArchives
import coil.decode.ExifOrientationPolicy
import coil.size.Scale
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import compat.ColorSpaceCompat
import concurrency.Launcher
import config.AppConfig
import content.StreamContent
import contexts.ContextServices
import decodeio.ExifInputStream
import decodeio.ImageSourceBox
import dimensions.Dimensions
import dispatch.IoDispatcher
import exif.ExifReader
import files.ByteSources
import files.FileStore
import filters.EntryFilter
import flavor.FlavorProvider
import io.ktor.utils.io.t_2
import java.io.File
import java.io.InputStream
import java.net.URI
import java.util.Collections
import lambdas.Producer
import listutil.Lists
import mathutil.Rounding
import nav.Navigator
import navhelpers.NavigationHelpers
import nu.veldezo.event_core.feature.events_list.EventsListFragment
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.eventapp.EventApplication
import nu.veldezo.sportid.data.db.SportIdDatabase_Impl
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.login.MaterialLoginFragment
import nu.veldezo.sportid.login.VeldezoLoginFragment
import numbers.Ranges
import paths.PathFactory
import sizing.TargetSize
import sportid.SportIdApp
import sportiddb.SportIdDaoImpl
import storage.CacheDirs
import streams.ReaderChannel
import streams.SourceInputStream
import support.RankingAdapterSupport
import text.TextMatching
import text.TextSearch

/**
 * Each instance carries a fixed kind and payload. A payload of the wrong type for its kind fails
 * with ClassCastException when run() casts it. Any kind outside 0 to 28 falls into the
 * image-decoding branch.
 */
class EventRefreshContinuation(
    val kind: Int,
    val payload: Any?,
) : Producer {
    /**
     * Returns what the branch produced, or Unit for branches that only cause side effects, so a
     * caller must know which kind it built before using the result.
     */
    override fun run(): Any? {
        val target = payload
        return when (kind) {
            0 -> {
                // Kind 0 passes the call together with its own argument to CallRunner and returns
                // whatever that produces.
                val call = target as PendingCall
                CallRunner.execute(call, call.argument)
            }

            1 -> {
                val fragment = target as EventsListFragment
                val viewModel = fragment.viewModel
                val pagination = viewModel.pagination
                // Kinds 1, 7 and 12 follow the same pattern: a page loader is launched in the view
                // model's scope only when pagination exists and has a next link. With no
                // pagination, or on the last page, nothing is launched, so repeated calls at the
                // end do nothing.
                if (pagination != null) {
                    val next = pagination.links.next
                    if (next != null) {
                        Launcher.launch(
                            viewModel.viewModelScope,
                            null,
                            null,
                            EventPageLoader(viewModel, next, null),
                            3
                        )
                    }
                }
                Unit
            }

            2 -> {
                val fileStore = target as ClasspathFileStore
                val classLoader = fileStore.classLoader
                val systemStore = fileStore.systemFileStore
                // Directory roots come first. Each classpath root is found by looking up the empty
                // resource name. Only file: URLs become (system store, path) pairs, and URLs with
                // other protocols are dropped.
                val resources = classLoader.getResources("")
                val list = ArrayList<Any>()
                for (url in Collections.list(resources)) {
                    val entry: Any? = if (url.protocol != "file") null else {
                        val path = PathFactory.of(File(url.toURI()))
                        Pair(systemStore, path)
                    }
                    if (entry != null) list.add(entry)
                }
                // Jar roots come from every manifest on the classpath. Each jar:file: URL is
                // opened as a zip archive and paired with ROOT. URLs that do not start that way,
                // or that have no "!", are skipped.
                val manifests = classLoader.getResources("META-INF/MANIFEST.MF")
                val list1 = ArrayList<Any>()
                for (url in Collections.list(manifests)) {
                    val s = url.toString()
                    val bangIndex =
                        if (TextMatching.startsWith(s, "jar:file:", false)) TextSearch.find(s, 0, 6, "!") else -1
                    val entry: Any? = if (bangIndex != -1) {
                        // Drops the leading "jar:" and everything from the "!" separator on.
                        val jarLocation = s.substring(4, bangIndex)

                        // For example, jar:file:/libs/a.jar!/META-INF/MANIFEST.MF is cut down to
                        // file:/libs/a.jar, which URI.create turns back into a file path.
                        val jarPath = PathFactory.of(File(URI.create(jarLocation)))
                        val archive = ZipArchives.open(jarPath, systemStore, EntryFilter(21))
                        val root = ClasspathFileStore.ROOT
                        Pair(archive, root)
                    } else {
                        null
                    }
                    if (entry != null) list1.add(entry)
                }
                // The returned list keeps directory roots before jar roots, each group in the
                // order the class loader listed them.
                Lists.concat(list, list1)
            }

            // Kinds 3, 5 and 16 only run the adapter's stored action and return Unit.
            3 -> {
                (target as EventsOverviewAdapter).action.run()
                Unit
            }

            4 -> RankingAdapterSupport.create((target as SportIdApp).applicationContext)
            5 -> {
                (target as RankingAdapter).action.run()
                Unit
            }

            6 -> {
                val owner = target as a3.g_2
                owner.lifecycle.a(StartupWorkViewModel(0, owner))
                Unit
            }

            7 -> {
                val fragment = target as SearchEventsFragment
                val viewModel = fragment.viewModel
                val pagination = viewModel.pagination
                if (pagination != null) {
                    val next = pagination.links.next
                    if (next != null) {
                        Launcher.launch(
                            viewModel.viewModelScope,
                            null,
                            null,
                            SearchCoroutine(viewModel, next, null),
                            3
                        )
                    }
                }
                Unit
            }

            8 -> {
                (target as D_2).n = null
                Unit
            }

            // Kinds 9 to 11 return a value directly: the result of s0_2.k for the store owner, or
            // an iterator over the array or iterable payload.
            9 -> s0_2.k(target as ViewModelStoreOwner)
            10 -> (target as Array<*>).iterator()
            11 -> (target as Iterable<*>).iterator()
            12 -> {
                val fragment = target as SavedEventsFragment
                val viewModel = fragment.savedEventsViewModel
                val pagination = viewModel.pagination
                if (pagination != null) {
                    val next = pagination.links.next
                    if (next != null) {
                        Launcher.launch(
                            viewModel.viewModelScope,
                            null,
                            null,
                            LoadEventsByQuery(viewModel, next, null),
                            3
                        )
                    }
                }
                Unit
            }

            // The context comes from the controller's fragment. requireContext throws
            // IllegalStateException if that fragment is not attached.
            13 -> {
                val context = (target as CameraController).fragment.requireContext()
                ContextServices.create(context)
            }

            14 -> {
                val fragment = target as SettingsFragment
                (fragment.viewModel.value as SportIdHeadersInterceptor).refresh()
                Unit
            }

            15 -> {
                val content = target as StreamContent
                // Content of kind 0 already holds a t_2 and is returned unchanged. Any other kind
                // is treated as an InputStream and wrapped in a ReaderChannel that reads on the IO
                // dispatcher.
                when (content.kind) {
                    0 -> content.body as t_2
                    else -> ReaderChannel(StreamReader(content.body as InputStream), IoDispatcher.instance)
                }
            }

            16 -> {
                (target as NotificationAdapter).action.run()
                Unit
            }

            17 -> {
                val activity = target as AuthActivity
                val view = activity.findViewById<View>(android.R.id.content)
                // The banner is built on the activity's content root. It gets the general oops
                // text and an icon tinted with the colorError attribute resolved by b_2.C. Then
                // hideBanner() is called and isHidden is set, so it is returned configured but in
                // its hidden state.
                val banner = com.bumptech.glide.e_2.k(view as ViewGroup)
                val string = banner.parent.context.getString(R.string.general_oops)
                val binding = banner.binding
                val message = binding.message as TextView
                message.visibility = View.VISIBLE
                message.text = string
                banner.hideBanner()
                val color = android.support.v4.media.session.b_2.C(
                    activity,
                    com.davemorrissey.labs.subscaleview.R.attr.colorError
                )
                (binding.icon as ImageView).setColorFilter(color)
                banner.isHidden = true
                banner
            }

            18 -> {
                val context = target as EventApplication
                val fileStore = FileStore.SYSTEM
                val dispatcher = IoDispatcher.instance
                val cacheDir = context.cacheDir
                val file = CacheDirs.resolve(cacheDir)
                val path = PathFactory.of(file)

                // Cache size: 2% of the volume, kept between 10 MiB and 250 MiB.
                val maxSize = if (0.02 > 0.0) {
                    try {
                        val directory = path.toFile()
                        // mkdir makes sure the directory exists before StatFs reads it. Its result
                        // is ignored, because a directory that already exists also works.
                        directory.mkdir()
                        val fs = StatFs(directory.absolutePath)
                        // Volume size is block count times block size. For example, a 64 GiB
                        // volume gives about 1.28 GiB, which is clamped down to 262144000. A 256
                        // MiB volume gives about 5.1 MiB, which is raised to 10485760.
                        val blockCount = 0.02 * fs.blockCountLong * fs.blockSizeLong
                        Ranges.clamp(blockCount.toLong(), 10485760L, 262144000L)
                    } catch (e: Exception) {
                        // Any failure, such as StatFs rejecting the path, falls back to the 10 MiB
                        // floor.
                        10_485_760L
                    }
                } else 0L
                FileCache(maxSize, dispatcher, fileStore, path)
            }

            19 -> {
                NavigationHelpers.navigate(
                    R.id.action_onboardingCreateProfileFragment_to_profile,
                    (target as OnboardingCreateProfileFragment).navigator.value as Navigator
                )
                Unit
            }

            20 -> {
                val database = target as SportIdDatabase_Impl
                // Each call wraps the database in a new DAO instance, so instances are not shared
                // between calls.
                SportIdDaoImpl(database)
            }

            21 -> {
                (target as FlavorProvider).config.value as AppConfig
                "blackmores_sydney_festival"
            }

            22 -> {
                val fragment = target as ParticipantDetailBeforeFragment
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent, so kinds 22 and 23 assume the detail fragment is nested.
                fragment.requireParentFragment()
            }

            23 -> {
                val fragment = target as ParticipantDetailDuringFragment
                fragment.requireParentFragment()
            }

            24 -> {
                val avatarFile = File((target as PhotoPickerDialog).activity.cacheDir, "avatar_temp")
                val context = AppContextHolder.context
                // The fixed avatar_temp file in the activity's cache is mapped to a content URI
                // under the authority packageName plus .fileprovider. getUriForFile throws
                // IllegalArgumentException if that authority's configured paths do not cover the
                // file.
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", avatarFile)
            }

            25 -> target as String
            26 -> {
                val activity = target as LoginActivity
                // Customization comes from the launching intent. When the extra is missing, an
                // IndexedIntArray with two nulls is returned instead, so this kind never returns
                // null.
                activity.intent.getParcelableExtra<IndexedIntArray>("extra_customization")
                    ?: IndexedIntArray(null, null)
            }

            27 -> {
                val fragment = target as MaterialLoginFragment
                // The fragment kinds read the same key from their arguments. requireArguments
                // throws IllegalStateException when the fragment has no arguments, while a missing
                // key falls back to the empty customization.
                fragment.requireArguments().getParcelable<IndexedIntArray>("extra_customization")
                    ?: IndexedIntArray(null, null)
            }

            28 -> {
                val fragment = target as VeldezoLoginFragment
                fragment.requireArguments().getParcelable<IndexedIntArray>("extra_customization")
                    ?: IndexedIntArray(null, null)
            }

            else -> {
                // The source is read once into a buffered source. The bounds pass and the EXIF
                // pass read through peek(), which leaves bSource itself for the full decode at the
                // end.
                val fetcher = target as SerializedFetcher
                val options = BitmapFactory.Options()
                val decodeOptions = fetcher.options
                val source = fetcher.source
                val box = ImageSourceBox(source.read(), 1)
                val bSource = ByteSources.buffer(box)

                // First pass only reads the image bounds.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(SourceInputStream(2, bSource.peek()), null, options)
                // BitmapFactory reports unreadable input as a null result rather than as an
                // exception. So after each pass, any exception the box holds from reading is
                // rethrown here to surface the real cause.
                val rawException = box.exception
                if (rawException != null) throw rawException
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                // RESPECT_PERFORMANCE reads EXIF only when the detected MIME type is in the
                // supported set. A null MIME type, meaning the header was not recognised, skips
                // it.
                val readExif = when (fetcher.exifPolicy) {
                    ExifOrientationPolicy.RESPECT_PERFORMANCE ->
                        outMimeType != null && ExifMimeTypes.supported.contains(outMimeType)

                    ExifOrientationPolicy.IGNORE -> false
                    ExifOrientationPolicy.RESPECT_ALL -> true
                }
                val orientation = if (readExif) {
                    val exif = ExifReader(ExifInputStream(SourceInputStream(2, bSource.peek()), 1))
                    val exifOrientation = exif.readInt(1, "Orientation")
                    // EXIF values 2, 4, 5 and 7 are the mirrored orientations. Combined with the
                    // rotation table below, value 7 gives a flip plus 90 degrees, and value 3
                    // gives a plain 180.
                    val flipped = exifOrientation == 2 || exifOrientation == 7 ||
                        exifOrientation == 4 || exifOrientation == 5
                    val degrees = when (exif.readInt(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifData(degrees, flipped)
                } else {
                    ExifData.NONE
                }
                val rotation = orientation.rotation
                val isFlipped = orientation.isFlipped
                val rawException2 = box.exception
                if (rawException2 != null) {
                    throw rawException2
                }
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= Build.VERSION_CODES.O) {
                    val colorSpace = decodeOptions.colorSpace
                    if (colorSpace != null) {
                        ColorSpaceCompat.apply(options, colorSpace)
                    }
                }
                val premultiplied = decodeOptions.premultipliedAlpha
                val context = decodeOptions.context
                val size = decodeOptions.size
                options.inPremultiplied = premultiplied
                var config = decodeOptions.config
                // A flip or rotation is later drawn through a Canvas. So when no config was
                // requested, or the helper reports that the requested one needs it, ARGB_8888
                // becomes the decode target.
                if ((isFlipped || rotation > 0) && (config == null || BitmapConfigs.needsArgb8888(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // This check runs after the ARGB_8888 override, so even a rotated JPEG can end up
                // as RGB_565 when allowRgb565 is set. JPEG carries no alpha, and RGB_565 halves
                // the memory per pixel.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // outConfig comes from the bounds pass. A 16-bit float source keeps RGBA_F16
                // unless a hardware config was chosen; in every other case the chosen config
                // applies.
                options.inPreferredConfig = if (sdkInt >= Build.VERSION_CODES.O && options.outConfig == Bitmap.Config.RGBA_F16 &&
                    config != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }
                val metadata = source.metadata()
                // An original-size request for an ImageSource skips sampling and scales by density
                // instead. For example, a 160 dpi resource on a 480 dpi screen is decoded three
                // times larger.
                if (metadata is ImageSource && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    // Bounds of zero or less mean the header could not be measured, so decoding
                    // goes ahead with no sampling and no scaling.
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // Width and height as seen after the EXIF rotation.
                            val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                            val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                            val scale = decodeOptions.scale
                            val dstWidth =
                                if (size == TargetSize.ORIGINAL) srcWidth else Dimensions.toPx(size.width, scale)
                            val dstHeight =
                                if (size == TargetSize.ORIGINAL) srcHeight else Dimensions.toPx(size.height, scale)
                            // highestOneBit of the integer ratio gives a power-of-two sample size.
                            // A target larger than the source gives 0, which is later raised to 1.
                            // For a 4000x3000 source and a 1000x1000 target, the ratios are 4 and
                            // 3, which become 4 and 2.
                            val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                            // FILL takes the smaller sample so that both sides stay at least as
                            // large as the target. FIT takes the larger sample so that the whole
                            // image fits. In the example above, FILL gives 2 and FIT gives 4.
                            var sampleSize = when (scale) {
                                Scale.FILL -> Math.min(widthSampleSize, heightSampleSize)
                                Scale.FIT -> Math.max(widthSampleSize, heightSampleSize)
                            }
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize
                            val sample = sampleSize.toDouble()
                            // The leftover factors compare the target to the sampled size. With
                            // FIT and sample 4 the image is 1000x750, the factors are 1.0 and
                            // 1.33, and the minimum of 1.0 means no scaling. With FILL and sample
                            // 2 the image is 2000x1500, the factors are 0.5 and 2/3, and the
                            // maximum of 2/3 remains.
                            val widthFactor = dstWidth / (srcWidth / sample)
                            val heightFactor = dstHeight / (srcHeight / sample)
                            var max = when (scale) {
                                Scale.FILL -> Math.max(widthFactor, heightFactor)
                                Scale.FIT -> Math.min(widthFactor, heightFactor)
                            }
                            // limitUpscale caps the factor at 1.0, so images smaller than the
                            // target are not enlarged.
                            if (decodeOptions.limitUpscale && max > 1.0) {
                                max = 1.0
                            }
                            val unscaled = max == 1.0
                            options.inScaled = !unscaled
                            if (!unscaled) {
                                // The remaining scale is expressed as a density ratio.
                                if (max > 1.0) {
                                    // One side of the density ratio is pinned at Int.MAX_VALUE:
                                    // upscaling lowers inDensity, and downscaling lowers
                                    // inTargetDensity. The 2/3 factor gives inDensity
                                    // Int.MAX_VALUE and inTargetDensity 1431655765.
                                    options.inDensity = Rounding.roundToInt(Int.MAX_VALUE / max)
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = Rounding.roundToInt(Int.MAX_VALUE * max)
                                }
                            }
                        } else {
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // use closes the buffered source after the full decode, whether or not the decode
                // succeeds.
                val decoded = bSource.use {
                    BitmapFactory.decodeStream(SourceInputStream(2, it), null, options)
                }
                val rawException3 = box.exception
                if (rawException3 != null) throw rawException3
                if (decoded == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var bitmap: Bitmap = decoded
                // The bitmap is stamped with the screen density, so drawing it on that screen does
                // not rescale it again.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // The flip is applied before the rotation, both about the centre. mapRect then
                // finds the transformed bounds, and the translation moves them back to the origin.
                // For example, a 400x300 image rotated 90 degrees maps to left 50 and top -50, so
                // it is shifted by -50 and +50 into a 300x400 bitmap.
                if (isFlipped || rotation > 0) {
                    val matrix = Matrix()
                    val f1 = bitmap.width / 2.0f
                    val f2 = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, f1, f2)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), f1, f2)
                    }
                    val f3 = bitmap.width.toFloat()
                    val f4 = bitmap.height.toFloat()
                    val f5 = RectF(0.0f, 0.0f, f3, f4)
                    matrix.mapRect(f5)
                    val left = f5.left
                    if (left != 0.0f || f5.top != 0.0f) {
                        matrix.postTranslate(-left, -f5.top)
                    }
                    val transformed: Bitmap
                    // Rotations of 90 and 270 degrees swap the output's width and height. A source
                    // bitmap with a null config falls back to ARGB_8888.
                    if (rotation != 90 && rotation != 270) {
                        val width: Int = bitmap.width
                        val height: Int = bitmap.height
                        val bitmapConfig: Bitmap.Config = bitmap.config ?: Bitmap.Config.ARGB_8888
                        transformed = Bitmap.createBitmap(width, height, bitmapConfig)
                    } else {
                        val height: Int = bitmap.height
                        val width: Int = bitmap.width
                        val bitmapConfig: Bitmap.Config = bitmap.config ?: Bitmap.Config.ARGB_8888
                        transformed = Bitmap.createBitmap(height, width, bitmapConfig)
                    }

                    Canvas(transformed).drawBitmap(
                        bitmap,
                        matrix,
                        ImageSourceDefaults.paint
                    )
                    // The source bitmap is recycled once it has been drawn, so only the
                    // transformed copy is kept.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val resources = context.resources
                val bitmapDrawable = BitmapDrawable(resources, bitmap)
                // The result is flagged as sampled when the decode subsampled or density-scaled
                // the image, which includes the original-size density path above.
                val sampled = options.inSampleSize > 1 || options.inScaled
                ImageResult(bitmapDrawable, sampled)
            }
        }
    }
}
