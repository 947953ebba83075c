package app.ui.core.event

/** An action a view model asks its page to show (the page shows its loading dialog). */
class ActionEvent
