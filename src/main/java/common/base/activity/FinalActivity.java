package common.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's final screens (the city picker). */
public abstract class FinalActivity extends AppCompatActivity {
}
