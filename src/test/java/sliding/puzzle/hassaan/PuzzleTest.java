/*
 * Drives the menu and the game under Robolectric with native graphics, reading Anim's fields
 * directly to check the picture choice, tile layout, sliding, the solved image, ad reloads and the
 * back dialog. Every game is opened through pressMenuButton, so Anim receives the same intent the
 * menu builds. Touches go to myView at a tile's centre, worked out from xpos, ypos and cwd.
 */
package sliding.puzzle.hassaan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import com.google.ads.AdRequest;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleTest {
	private Activity menu;

	// Starts the menu as the launcher does, through the manifest, presses a button and returns
	// the intent that the menu starts.
	private Intent pressMenuButton(int buttonId) throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("sliding.puzzle.hassaan");
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start and resume, so the buttons exist and have their listeners
		// before the click.
		menu = Robolectric.buildActivity(launcher, launch).setup().get();
		menu.findViewById(buttonId).performClick();
		// Robolectric only records the started intent and does not launch it; openGame builds Anim
		// from that intent itself.
		return shadowOf(menu).getNextStartedActivity();
	}

	private Anim openGame(int buttonId) throws Exception {
		return Robolectric.buildActivity(Anim.class, pressMenuButton(buttonId)).setup().get();
	}

	private static void touch(Anim anim, int x, int y) {
		anim.myView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	private static void touchTile(Anim anim, int i) {
		// The tile's centre: with cwd 100 and the tile's corner at (50,200), the touch lands at
		// (100,250).
		touch(anim, anim.xpos[i] + anim.cwd / 2, anim.ypos[i] + anim.cwd / 2);
	}

	private static boolean besideEmpty(Anim anim, int i) {
		// Manhattan distance of exactly one cell: true only for the four orthogonal neighbours,
		// since a diagonal tile is 2*cwd away and a farther one is more.
		return Math.abs(anim.xpos[i] - anim.xempty) + Math.abs(anim.ypos[i] - anim.yempty) == anim.cwd;
	}

	// Touches the centre of the first tile beside the empty cell.
	private static void slideOne(Anim anim) {
		for (int i = 0; i <= 8; i++) {
			if (besideEmpty(anim, i)) {
				touchTile(anim, i);
				return;
			}
		}
	}

	private static int drawnPixel(Anim anim, int x, int y) {
		// Draws the view into an off-screen bitmap, which holds real pixels because the class runs
		// in NATIVE graphics mode.
		Bitmap shot = Bitmap.createBitmap(anim.myView.getWidth(), anim.myView.getHeight(),
				Bitmap.Config.ARGB_8888);
		anim.myView.draw(new Canvas(shot));
		return shot.getPixel(x, y);
	}

	@Test
	public void menuButtonOpensGameWithItsPicture() throws Exception {
		Intent first = pressMenuButton(R.id.button1);
		assertEquals(Anim.class.getName(), first.getComponent().getClassName());
		assertEquals(1, first.getIntExtra("key", 0));
		assertTrue(menu.isFinishing());
		assertEquals(9, pressMenuButton(R.id.button9).getIntExtra("key", 0));
	}

	@Test
	public void gameStartsWithChosenPictureTilesAndBanner() throws Exception {
		Anim anim = openGame(R.id.button9);
		assertTrue(anim.bmp.sameAs(BitmapFactory.decodeResource(anim.getResources(), R.drawable.zebra)));
		Set<String> cells = new HashSet<String>();
		cells.add(anim.xempty + "," + anim.yempty);
		for (int i = 0; i <= 8; i++) {
			cells.add(anim.xpos[i] + "," + anim.ypos[i]);
		}
		Set<String> allowed = new HashSet<String>();
		// The allowed set is the cell above the grid's top-left corner plus the nine grid cells.
		// Ten positions that equal this ten-cell set must all differ, so no two pieces share a
		// cell.
		allowed.add(anim.xstart + "," + (anim.ystart - anim.cwd));
		for (int i = 0; i <= 8; i++) {
			allowed.add((anim.xstart + i % 3 * anim.cwd) + "," + (anim.ystart + i / 3 * anim.cwd));
		}
		assertEquals(allowed, cells);
		assertEquals(anim.myView.getBottom(), anim.adview.getBottom());
	}

	@Test
	public void onlyTileBesideEmptyCellSlides() throws Exception {
		Anim anim = openGame(R.id.button1);
		int[] xBefore = anim.xpos.clone(), yBefore = anim.ypos.clone();
		int xEmpty = anim.xempty, yEmpty = anim.yempty;
		// Neither this touch nor touches on tiles away from the empty cell may count a move or
		// shift anything.
		touch(anim, 5, 5); // outside the grid
		for (int i = 0; i <= 8; i++) {
			if (!besideEmpty(anim, i)) { // diagonal or further away
				touchTile(anim, i);
			}
		}
		assertEquals(0, anim.moves);
		assertArrayEquals(xBefore, anim.xpos);
		assertArrayEquals(yBefore, anim.ypos);
		assertEquals(xEmpty, anim.xempty);
		assertEquals(yEmpty, anim.yempty);

		slideOne(anim);
		assertEquals(1, anim.moves);
		int moved = -1;
		// Exactly one tile may change; a second changed index fails assertEquals(-1, moved), and
		// the checks below show that tile swapped places with the empty cell.
		for (int i = 0; i <= 8; i++) {
			if (anim.xpos[i] != xBefore[i] || anim.ypos[i] != yBefore[i]) {
				assertEquals(-1, moved);
				moved = i;
			}
		}
		assertEquals(xEmpty, anim.xpos[moved]);
		assertEquals(yEmpty, anim.ypos[moved]);
		assertEquals(xBefore[moved], anim.xempty);
		assertEquals(yBefore[moved], anim.yempty);
	}

	@Test
	public void completionImageShowsOnlyWhenSolved() throws Exception {
		Anim anim = openGame(R.id.button3);
		int comp = BitmapFactory.decodeResource(anim.getResources(), R.drawable.comp).getPixel(0, 0);
		int x = anim.cwd, y = anim.cwd / 2;
		// While the tiles are scrambled, the drawn pixel must differ from comp's first pixel.
		assertFalse(comp == drawnPixel(anim, x, y));
		for (int i = 0; i <= 8; i++) {
			// Places tile i at row i/3, column i%3 and the empty cell above the top-left tile;
			// after this the view must draw the completion image.
			anim.xpos[i] = anim.xstart + i % 3 * anim.cwd;
			anim.ypos[i] = anim.ystart + i / 3 * anim.cwd;
		}
		anim.xempty = anim.xstart;
		anim.yempty = anim.ystart - anim.cwd;
		assertEquals(comp, drawnPixel(anim, x, y));
	}

	@Test
	public void newAdIsLoadedEverySeventhMove() throws Exception {
		Anim anim = openGame(R.id.button2);
		// Fourteen moves cover two reload points, moves 7 and 14, and the moves between them keep
		// the same request object.
		for (int move = 1; move <= 14; move++) {
			AdRequest before = anim.adview.request;
			slideOne(anim);
			assertEquals(move, anim.moves);
			if (move % 7 == 0) {
				// assertNotSame compares references, so Anim must hand loadAd a new AdRequest
				// object at each reload.
				assertNotSame(before, anim.adview.request);
			} else {
				assertSame(before, anim.adview.request);
			}
		}
	}

	@Test
	public void backAsksBeforeReturningToMenu() throws Exception {
		Anim anim = openGame(R.id.button5);
		anim.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // Cancel
		// Idles the main looper so that the dismissal posted by the button click runs before
		// isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(anim.isFinishing());

		anim.onBackPressed();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Confirm
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(anim.isFinishing());
		// Confirm finishes the game and starts a new menu, which is needed because the menu
		// finished itself when it opened the game.
		assertEquals(MainActivity.class.getName(), shadowOf(anim).getNextStartedActivity().getComponent().getClassName());
	}
}
