package app.game.award.impl

/** 空闭包 */
val NoOpAmountLambda: (Float) -> Unit = { _ -> }
