package sliding.puzzle.hassaan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Random;
import java.util.Timer;

public class Anim extends Activity implements View.OnTouchListener{
 
	int pictureChoice;
	/* Loads the picture chosen through the "key" extra, lays out and shuffles the tiles,
	 * and shows the game view together with an ad banner.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle extras=getIntent().getExtras();
		pictureChoice=extras.getInt("key");
		emptyCellPaint.setColor(Color.DKGRAY);
		moves=0;
		framePaint.setColor(Color.rgb(138, 91, 63));
		// The "key" extra must be 1 to 9. Any other value leaves bmp null, and onDraw then cannot
		// scale it.
		if(pictureChoice==1)
			bmp  = BitmapFactory.decodeResource(getResources(), R.drawable.turtle_color);
		else if(pictureChoice==2)
			bmp  = BitmapFactory.decodeResource(getResources(), R.drawable.elephant);
		else if(pictureChoice==3)
			bmp  = BitmapFactory.decodeResource(getResources(), R.drawable.house1);
		else if(pictureChoice==4)
			bmp  = BitmapFactory.decodeResource(getResources(), R.drawable.house2);
		else if(pictureChoice==5)
			bmp  = BitmapFactory.decodeResource(getResources(), R.drawable.bird1);
		else if(pictureChoice==6)
			bmp  = BitmapFactory.decodeResource(getResources(), R.drawable.bird2);
		else if(pictureChoice==7)
			bmp  = BitmapFactory.decodeResource(getResources(), R.drawable.soccer);
		else if(pictureChoice==8)
			bmp  = BitmapFactory.decodeResource(getResources(), R.drawable.soccer2);
		else if(pictureChoice==9)
			bmp  = BitmapFactory.decodeResource(getResources(), R.drawable.zebra);
		super.onCreate(savedInstanceState);
		myView=new GFX(this);
		myView.setOnTouchListener(this);
		istouched=0; // set to 1 once the view has been touched
		Display display = getWindowManager().getDefaultDisplay();
	 	width=display.getWidth();
		height=display.getHeight();
		// Three tiles plus two half-tile margins fill the width. For a width of 480: cwd 120,
		// xstart 60, ystart 240, the grid spans x 60–420 and y 240–600, and the extra cell sits at
		// y 120–240.
		cwd=width/4; // width of one tile
		xstart=cwd/2;
		ystart=cwd*2; 
		// xstart and ystart are the top left coordinates of the 3x3 grid
		xempty=xstart ;
		yempty=ystart-cwd;
		xSecondColumn=xstart+cwd;
		hintwidth=(int)Math.round(1.7*cwd);
		hintheight=(int)Math.round(1.7*cwd);
		hinttopmargin=cwd/8;
		xpos[0]=xstart;
		ypos[0]=ystart;
		outline=cwd/12; //thickness of the frame drawn around the grid and the hint
		 //xpos and ypos are the top left coordinates of each tile
		xpos[0]=xstart;
		ypos[0]=ystart;
		xpos[1]=xstart+cwd;
		ypos[1]=ystart;
		xpos[2]=xstart+cwd*2;
		ypos[2]=ystart;
		xpos[3]=xstart;
		ypos[3]=ystart+cwd;
		xpos[4]=xstart+cwd;
		ypos[4]=ystart+cwd;
		xpos[5]=xstart+cwd*2;
		ypos[5]=ystart+cwd;
		xpos[6]=xstart;
		ypos[6]=ystart+cwd*2;
		xpos[7]=xstart+cwd;
		ypos[7]=ystart+cwd*2;
		xpos[8]=xstart+cwd*2;
		ypos[8]=ystart+cwd*2;
		xempty=xstart;
		yempty=ystart-cwd; // the empty cell starts above the top left tile
		shuffleMoves=0;
		Random rand = new Random();   int xswap=0,yswap=0;
		// shuffle by sliding random neighbouring tiles into the empty cell
		while (shuffleMoves <= 30){
			int direction=rand.nextInt(4);
			if (direction==0){	//move right to left
				// After a swap the empty cell has moved, so a later index in the same pass can
				// match again. One pass may therefore make more than one slide, and the loop ends
				// after at least 31.
				for(int i = 0; i <= 8; i++){					
					if ((xempty + cwd == xpos[i]) & yempty == ypos[i]) {
					    xswap = xempty;
					    yswap = yempty;
					    xempty = xpos[i];
					    yempty = ypos[i];
					    xpos[i] = xswap;
					    ypos[i] = yswap;
					    shuffleMoves++;
					}
				}
			}
			else if(direction==1)	{	//move left to right
				for(int i = 0; i <= 8; i++){
					if ((xempty-cwd == xpos[i]) & yempty == ypos[i]) {
					    xswap = xempty;
					    yswap = yempty;
					    xempty = xpos[i];
					    yempty = ypos[i];
					    xpos[i] = xswap;
					    ypos[i] = yswap;
					    shuffleMoves++;
					}
				}
			}
			else if(direction==2)	{	//move top to down
				for(int i = 0; i <= 8; i++){
					if ((xempty == xpos[i]) & yempty-cwd == ypos[i]) {
						xswap = xempty;
					   yswap = yempty;
					   xempty = xpos[i];
					   yempty = ypos[i];
					   xpos[i] = xswap;
					   ypos[i] = yswap;
					   shuffleMoves++;
					}
				}
			}
			else if(direction==3){ //move down to top
				for(int i = 0; i <= 8; i++){
					if ((xempty == xpos[i]) & yempty+cwd == ypos[i]) {
					    xswap = xempty;
					    yswap = yempty;
					    xempty = xpos[i];
					    yempty = ypos[i];
					    xpos[i] = xswap;
					    ypos[i] = yswap;
					    shuffleMoves++;
					}
				}
			}
			
		}
		adview=new AdView(this,AdSize.BANNER,"YOUR_AD_UNIT_ID");
		FrameLayout layout=new FrameLayout(this);
		
		FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		
		FrameLayout.LayoutParams adParams=new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL );
		
		layout.addView(myView,params);
		layout.addView(adview,adParams);
		adview.loadAd(new AdRequest());
		setContentView(layout);
	}	

	// Asks for confirmation before leaving the game and returning to the main menu.
	@Override
	public void onBackPressed(){
		AlertDialog.Builder dialogBuilder= new  AlertDialog.Builder(Anim.this);
		dialogBuilder.setMessage("\nAre you sure you want to end your game and return to the menu?\n");
		// The negative button carries "Confirm" and leaves the game. The positive one carries
		// "Cancel" and only closes the dialog.
		dialogBuilder.setNegativeButton("Confirm",new DialogInterface.OnClickListener() { 
			@Override
			public void onClick(DialogInterface dialog, int id) {
				nextIntent=new Intent(getApplicationContext(),MainActivity.class);
				finish();
				startActivity(nextIntent);
			}
		});
		dialogBuilder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() 
		{			
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.cancel();
			}
		});
		dialogBuilder.create().show();
	}

	public boolean onTouch(View view, MotionEvent event) {
		istouched=1;
		xtouch=event.getX(); ytouch=event.getY();
		// map the touch point to the top left corner of the grid cell it falls in
		xt=0;yt=0;
		// Both bounds are inclusive. A touch exactly on a shared border takes the later cell,
		// because the later test overwrites xt or yt.
		if (xtouch>=xstart & xtouch<=xstart+cwd){
			xt=xstart; 
		}
		if (xtouch>=xstart+cwd & xtouch<=xstart+cwd*2){
			xt=xstart+cwd;
		}
		if (xtouch>=xstart+2*cwd & xtouch<=xstart+cwd*3){
			xt=xstart+cwd*2; 
		}
		if (ytouch>=ystart & ytouch<=ystart+cwd){
			yt=ystart;
		}
		if (ytouch>=ystart+cwd & ytouch<=ystart+2*cwd){
			yt=ystart+cwd; 
		}
		if (ytouch>=ystart+2*cwd & ytouch<=ystart+cwd*3){
			yt=ystart+cwd*2;
		}
		// The cell above the top-left tile is the only place outside the 3x3 grid a tile can
		// occupy. A touch elsewhere outside the grid leaves xt or yt at 0, which matches no tile.
		if ((xtouch>=xstart & xtouch<=xstart+cwd) & (ytouch>=ystart-cwd & ytouch<=ystart)) {
			xt=xstart;
			yt=ystart-cwd;
		}
		for (int ind=0;ind<=8;ind++){
			if (xt==xpos[ind] & yt==ypos[ind]){
				changeindex=ind;
				ispicpressed=1; 
				break;
			}
		}
		// If the touched tile is next to the empty cell (left, right, above or below),
		// the tile moves into the empty cell and its old place becomes the empty cell.
		// Every 7th move a new ad is loaded.
		if (ispicpressed==1) { 
			ispicpressed=0;
			// The touched cell must share an edge with the empty cell. Diagonal cells and the
			// empty cell itself are ignored.
			if (((xt-cwd==xempty & yt==yempty) | (xt+cwd==xempty & yt==yempty) | (xt==xempty & yt-cwd==yempty) | (xt==xempty & yt+cwd==yempty))) {
			   xpos[changeindex]=xempty;
			   ypos[changeindex]=yempty;
				xempty=xt;
				yempty=yt;
				moves++;
				// New ads are loaded at moves 7, 14, 21 and so on.
				if (moves>=7 & moves%7==0){
					adview.loadAd(new AdRequest());
				}						
			}			
		}	
		// Returning false leaves the event to the view. That view is not clickable, so the rest of
		// the gesture is not delivered and each tap is handled on touch-down only.
		return false;
	}
	float xtouch=0,ytouch=0;
	int istouched =0,xstart=30,ystart=80,xt=0,yt=0,shuffleMoves=0,
			ispicpressed=0,changeindex =0,ch;
	int[] xpos=new int[9];
	int[] ypos=new int[9];
	AdView adview;
	Bitmap bmp = null; int xempty,yempty,count1=0,
	width,height,check=0;
	Timer timer;
	int ind=0,searchIndex=0,spareM=0,spareN=0,cwd,xSecondColumn=90,hinttopmargin,hintwidth,hintheight,outline;
	Intent nextIntent;
	Paint emptyCellPaint = new Paint(); Paint framePaint = new Paint();
	GFX myView;
	int[] arr=new int[8];
	int moves=0,ranom,tempx,tempy;
	/* View that draws the background, the hint picture, the frames, the empty cell
	 * and the tiles, and shows the completion image once the puzzle is solved.
	 */

	public class GFX extends View{
		
		public GFX(Context context){
			super(context);					
		}
		int shouldpositionchange=0;
		int xEnd=0,yEnd=0;
		Bitmap[] bitmapsArray = new Bitmap[9];
		
		@Override
		protected void onDraw(Canvas canvas) {
	        super.onDraw(canvas);
	        						
	        Bitmap background;
	        Bitmap completion = BitmapFactory.decodeResource(getResources(), R.drawable.comp);
	        
	        Bitmap hint = Bitmap.createScaledBitmap(bmp, hintwidth,hintwidth, true);
	        
	        //background image scaled to the screen
	        background=BitmapFactory.decodeResource(getResources(),R.drawable.main_bcground);
	        background=Bitmap.createScaledBitmap(background, width, height, true);
	     
	        // The completion image is two tiles wide and one tile high. It is drawn at the top
	        // left, beside the hint, which starts at x = cwd*2.
	        completion=Bitmap.createScaledBitmap(completion, cwd*2, cwd, true);
	        canvas.drawBitmap(background,0,0, null);
	        canvas.drawRect(xstart-outline, ystart-outline, xstart+cwd*3+outline, ystart+cwd*3+outline, framePaint); //boundary of image
	        canvas.drawRect(xstart-outline, ystart-cwd-outline, xstart+cwd+outline, ystart, framePaint) ; //boundary of the cell above the grid
	        canvas.drawRect(cwd*2-outline, hinttopmargin-outline, cwd*2+outline+hintwidth, hinttopmargin+hintwidth+outline, framePaint); //boundary of hint
	    	canvas.drawRect(xempty,yempty, xempty+cwd, yempty+cwd, emptyCellPaint); //empty box where the current object can be adjusted
	    	
	        canvas.drawBitmap(hint, cwd*2, hinttopmargin, null);
	        Bitmap bMapScaled= Bitmap.createScaledBitmap(bmp, cwd*3, cwd*3, true);
	        // Piece i is cut from row i/3, column i%3 of the picture. Tile i is therefore home
	        // only when xpos[i] and ypos[i] equal its starting coordinates.
	        bitmapsArray[0] = Bitmap.createBitmap(bMapScaled, 0, 0, cwd, cwd);
	        bitmapsArray[1] = Bitmap.createBitmap(bMapScaled, cwd, 0, cwd, cwd);
	        bitmapsArray[2] = Bitmap.createBitmap(bMapScaled, cwd*2, 0, cwd, cwd);
	        bitmapsArray[3] = Bitmap.createBitmap(bMapScaled, 0, cwd, cwd, cwd);
	        bitmapsArray[4] = Bitmap.createBitmap(bMapScaled, cwd, cwd, cwd, cwd);
	        bitmapsArray[5] = Bitmap.createBitmap(bMapScaled, cwd*2, cwd, cwd, cwd);
	        bitmapsArray[6] = Bitmap.createBitmap(bMapScaled, 0, cwd*2, cwd, cwd);
	        bitmapsArray[7] = Bitmap.createBitmap(bMapScaled, cwd, cwd*2, cwd, cwd);
	        bitmapsArray[8] = Bitmap.createBitmap(bMapScaled, cwd*2, cwd*2, cwd, cwd);
	        for (int ij=0;ij<=8;ij++){
	        	canvas.drawBitmap(bitmapsArray[ij], xpos[ij], ypos[ij], null);        		
	        }
	        // puzzle solved: every tile is back in its original place
	        if (xpos[0]==xstart & ypos[0]==ystart & xpos[1]==xstart+cwd & ypos[1]==ystart &
	        		xpos[2]==xstart+cwd*2 & ypos[2]==ystart & xpos[3]==xstart & ypos[3]==ystart+cwd &
	        		xpos[4]==xstart+cwd & ypos[4]==ystart+cwd & xpos[5]==xstart+cwd*2 & ypos[5]==ystart+cwd & 
	        		xpos[6]==xstart & ypos[6]==ystart+cwd*2 & xpos[7]==xstart+cwd & ypos[7]==ystart+cwd*2 & 
	        		xpos[8]==xstart+cwd*2 & ypos[8]==ystart+cwd*2){	        	
	        	// With all nine tiles home, the empty cell can only be the cell above the grid.
	        	canvas.drawBitmap(completion,0,0, null);
	        }	        
	        // Calling invalidate() inside onDraw schedules the next draw, so the view redraws
	        // continuously and decodes and scales every bitmap on each frame.
	        invalidate();
		}
	}
}
