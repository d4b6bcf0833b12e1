package com.ralterel.sdk;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public class v1 extends AppCompatActivity {
}
