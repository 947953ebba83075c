package app.scenes.lock.popup

import android.view.View
import androidx.lifecycle.Observer
import lib.weather.data.model.util.WeatherHelper
import app.core.model.InfoData
import app.scenes.databinding.InfoPopupBinding
import strings.codec.StringCodec

/**
 * LiveData 옵저버 클래스
 *  - 데이터가 바뀌면 첫 항목의 범위 텍스트와 아이콘을 정보 영역에 표시
 */
class InfoObserver<T>(
    val owner: LockInfoFragment
) : Observer<T> {

    override fun onChanged(o: T) {
        var items = (o as InfoData).items!!

        val first = items[0]

        val infoLayout = (owner.binding as InfoPopupBinding).infoLayout

        // 정보 영역 표시
        infoLayout.visibility = View.VISIBLE

        val thumbnailRes = WeatherHelper.cardIconResOf(first.label().toString())

        (owner.binding as InfoPopupBinding).run {
            // "시작~끝" 형식의 텍스트와 아이콘 지정
            titleText.text =
                first.title().toString() + '~' + first.subtitle().toString() +
                StringCodec.decode(byteArrayOf(), 190)
            cardIcon.setImageResource(thumbnailRes)
        }
    }
}
