package app.user.wallet.repository.impl.entity

/**
 * The signed-in user as the server describes them.
 */
class UserInfo
