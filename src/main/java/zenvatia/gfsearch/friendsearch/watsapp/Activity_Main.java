/*
 * Routes the screen shown after the policy is accepted to its next two screens. Each button starts
 * a new activity with an explicit intent. This screen never calls finish, so it stays beneath the
 * one it opens.
 */
package zenvatia.gfsearch.friendsearch.watsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The main screen after the policy is accepted: start leads to Select_Activity, privacy policy to
 * Btn_PrivacyPolicy.
 */
public class Activity_Main extends Activity {
    Button btn_start, btn_privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both lookups need the layout that setContentView inflated just above, so they must come
        // after it.
        btn_start = findViewById(R.id.btn_start);
        btn_privacy = findViewById(R.id.btn_privacy);

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Activity_Main.this, Select_Activity.class);
                startActivity(intent);
            }
        });

        btn_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Activity_Main.this, Btn_PrivacyPolicy.class);
                startActivity(intent);
            }
        });
    }
}
