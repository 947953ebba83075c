/*
 * Shows a full-screen share card with a QR code for a fixed URL and three buttons that share a
 * screenshot of the card. onCreateView encodes the URL with ZXing into a black-and-white bitmap,
 * binds the host fragment and share text, and wires the buttons to shareScreenshot with types 0, 1
 * and 2. shareScreenshot posts a Sharing event, draws clShareLayout into a bitmap, saves it to app
 * storage on an IO thread, then hands the saved path to ShareImageConsumer on the main thread.
 * onResume posts a Resumed event on the same activity-scoped shareModel.
 */
package app.weather.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.base.core.BaseApp
import app.base.core.BaseFragment
import app.base.event.Event
import app.databinding.FragmentShareWeatherBinding
import app.feed.data.share.ShareData
import app.feed.holder.ShareModelHolder
import app.feed.ui.ShareHostFragment
import app.image.SaveParams
import app.weather.viewmodel.ActivityModel
import app.weather.viewmodel.ShareModel
import app.weather.viewmodel.ViewModelFactory
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Hashtable

class ShareWeatherFragment (var wrap: ShareHostFragment) : BaseFragment() {//分享
    private lateinit var binding: FragmentShareWeatherBinding
    private val activityModel: ActivityModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(
            ActivityModel::class.java
        )
    }
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * see the events posted here.
     */
    private val shareModel: ShareModel by lazy {
        ViewModelProvider(requireActivity()).get(
            ShareModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShareWeatherBinding.inflate(
            inflater,
            container, false
        )
        //生成二维码，贴到imageview上
        val url = "https://app.example/share/weather.html"
        var weatherShareQrCode: Bitmap? = null
        // 69dp in pixels
        val qrcodeWidth = (BaseApp.baseAppComponent.requireContext().resources.displayMetrics.density * 69F + 0.5F).toInt()
        val qrcodeHeight = (BaseApp.baseAppComponent.requireContext().resources.displayMetrics.density * 69F + 0.5F).toInt()
        if(qrcodeWidth>=0&&qrcodeHeight>=0){
            try {
                val hst = Hashtable<EncodeHintType, String>()
                hst[EncodeHintType.CHARACTER_SET] = "utf-8"
                // H is the highest error-correction level, and MARGIN 0 removes the quiet zone so
                // the code fills the whole bitmap.
                hst[EncodeHintType.ERROR_CORRECTION] = "H"
                hst[EncodeHintType.MARGIN] = "0"

                val writer = QRCodeWriter()
                val bitMatrix = writer.encode(
                    url,
                    BarcodeFormat.QR_CODE,
                    qrcodeWidth,
                    qrcodeHeight,
                    hst
                )
                // One ARGB int per pixel in row-major order at index y * width + x; set modules
                // become opaque black (0xFF000000) and the rest opaque white (0xFFFFFFFF).
                val pixels = IntArray(qrcodeWidth * qrcodeHeight)
                for (y in 0 until qrcodeHeight) {
                    for (x in 0 until qrcodeWidth) {
                        if (bitMatrix[x, y]) {
                            pixels[y * qrcodeWidth + x] = -0x1000000
                        } else {
                            pixels[y * qrcodeWidth + x] = -0x1
                        }
                    }
                }
                weatherShareQrCode = Bitmap.createBitmap(
                    qrcodeWidth,
                    qrcodeHeight,
                    Bitmap.Config.ARGB_8888
                )
                weatherShareQrCode.setPixels(
                    pixels,
                    0,
                    qrcodeWidth,
                    0,
                    0,
                    qrcodeWidth,
                    qrcodeHeight
                )
            } catch (e: WriterException) {
                // On failure weatherShareQrCode stays null and the image view is left as the
                // layout defines it.
                e.printStackTrace()
            }
        }
        if (weatherShareQrCode != null) {
            binding.ivShareQrcode.setImageBitmap(weatherShareQrCode)
        }
        binding.btnShareWx.setOnClickListener { v: View? -> shareScreenshot(this,0) }
        binding.btnShareCircle.setOnClickListener{ v: View? -> shareScreenshot(this,1) }
        binding.btnShareQq.setOnClickListener{ v: View? -> shareScreenshot(this,2) }
        binding.activity = wrap
        // ShareModelHolder must hold ShareData before the view is created; a missing value or data
        // throws NullPointerException at the !!.
        binding.text = (ShareModelHolder.instance.value?.data as ShareData?)!!.shareText.ifEmpty { "" }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置为全屏
        setStyle(STYLE_NORMAL, com.android.xpictsouf.tbctssquare.R.style.DialogFullScreen)
        // Clears FLAG_FULLSCREEN on the host activity's window, not on this dialog's window.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, not just the first, so observers see each return to this screen.
        shareModel.shareEvent.postValue(
            Event.Resumed(
                ""
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // 原生分享图片
        private fun shareScreenshot(shareWeatherFragment: ShareWeatherFragment,type: Int) {
            shareWeatherFragment.shareModel.shareEvent.postValue(
                Event.Sharing(
                    ""
                )
            )

            val wxManager = WXManager(shareWeatherFragment.requireContext(),shareWeatherFragment)
            val view = shareWeatherFragment.binding.clShareLayout
            // Runs on a click, after layout, so the bitmap takes the card's current on-screen
            // size; RGB_565 keeps no alpha channel.
            val bitmap =
                view.width.let {
                    view.height.let { it1 ->
                        Bitmap.createBitmap(it, it1, Bitmap.Config.RGB_565)
                    }
                }
            val canvas = Canvas(bitmap!!)
            // Draws the card and all its children, including the QR image, into the bitmap.
            view.draw(canvas)
            // The same file name is used on every share.
            val url: String = shareWeatherFragment.requireContext().filesDir.absolutePath + File.separator + "share.jpg"
            // Saves the bitmap to the path off the main thread, then shares the saved image
            Observable.create<String>(SaveParams(url, bitmap)).
            subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).subscribe(ShareImageConsumer(type,wxManager)) { }
        }
    }
}
