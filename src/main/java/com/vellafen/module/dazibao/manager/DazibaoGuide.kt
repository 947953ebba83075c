package com.vellafen.module.dazibao.manager

/** The dazibao guide: [type] is the kind of guide it shows, reported with its clicks. */
class DazibaoGuide {
    var type: Int = 0
}
