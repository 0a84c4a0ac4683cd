/*
 * Serves as the picture menu: pressing any of nine buttons starts Anim with that button's picture
 * number in the "key" extra and closes the menu.
 */
package sliding.puzzle.hassaan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity implements View.OnClickListener{

	// buttonN opens picture N, in the order of the picture choices in Anim
	int[] buttons={R.id.button1,R.id.button2,R.id.button3,R.id.button4,R.id.button5,
			R.id.button6,R.id.button7,R.id.button8,R.id.button9};
	Intent nextIntent;
	/* Shows the menu: nine buttons, one for each picture.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Both loops stop at index 8, so a button added to the array needs their bounds raised
		// too.
		for (int i=0;i<=8;i++){
			findViewById(buttons[i]).setOnClickListener(this);
		}
	}

	// Starts the game with the picture of the pressed button. The menu finishes, since the
	// game's Confirm starts a new one.
	public void onClick(View view) {
		for (int i=0;i<=8;i++){
			if (view.getId()==buttons[i]){
				nextIntent=new Intent(getApplicationContext(),Anim.class);
				// Numbers start at 1, so button1 sends 1 and button9 sends 9.
				nextIntent.putExtra("key", i+1);
				startActivity(nextIntent);
				finish();
			}
		}
	}
}
