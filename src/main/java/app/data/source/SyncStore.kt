/*
 * Contract for persisting an Attempt config and a ScoreRecord, plus a date check that may reset
 * the record.
 */
package app.data.source

import app.phrase.model.data.Attempt
import app.phrase.model.data.ScoreRecord

// 데이터 동기화 리포지토리 인터페이스 정의
interface SyncStore {
    fun getConfig(): Attempt
    fun setConfig(attempt: Attempt)
    fun checkSyncDate()
    fun saveSyncInfo(info: ScoreRecord)
    fun getSyncInfo(): ScoreRecord
}
