/*
 * Loads a file of up to 1 MiB into a byte array and renders its 16-byte, 2-bit-per-pixel 8x8 tiles
 * through a four-color palette. A constructor sets the palette and loads the file. makeTiles then
 * walks consecutive tiles and writes each one as a PNG into a folder named by timestamp, while
 * getTile renders a single tile at a given offset. All state is static, so every instance shares
 * one palette, buffer, image and file contents.
 */
package calledor;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

public class Z4TileReader {
   private static FileInputStream is;
   private static byte[] tileData = new byte[16];
   static final Color dgrey = new Color(85,85,85), lgrey = new Color(170,170,170);
   static final int BACK=0,SPRITE=1,SPEC=2;
   private static Color[] palette = new Color[4];
   /**
    * getTile returns this same image, so each later render overwrites what an earlier caller
    * received.
    */
   private static BufferedImage tile = new BufferedImage(8,8,BufferedImage.TYPE_BYTE_GRAY);
   private static Graphics graph = tile.getGraphics();
   private static  Canvas canvas = new Canvas();
   /**
    * getImageData reads rom[place] through rom[place+15], so a start in the last 15 bytes or
    * beyond throws ArrayIndexOutOfBoundsException.
    */
   private static byte[] rom = new byte[1048576];
   
   public Z4TileReader(String name){
      //Constructor for making palettes;
      // default B&W
      palette[BACK] = Color.white;
      palette[SPRITE] = lgrey;
      palette[SPEC] = Color.black;
      palette[3] = dgrey;
      openROM(name);
      }
   
   public Z4TileReader(String name,int pal){
      // Any pal other than 1 or 2 falls through to the same order the one-argument constructor
      // uses.
      if(pal == 1){
         //Pallet A, BG,M1,M2,lift
         palette[0] = dgrey;
         palette[1] = Color.black;
         palette[2] = Color.white;
         palette[3] = lgrey;
         }
      else if(pal == 2){
         //Pallet A, BG,table,M2,lift
         palette[0] = Color.black;
         palette[1] = lgrey;
         palette[2] = Color.white;
         palette[3] = dgrey;
         }
      //pallet A normal
      else{
         palette[0] = Color.white;
         palette[1] = lgrey;
         palette[2] = Color.black;
         palette[3] = dgrey;
         }
      openROM(name);
      }
   
   public void makeTiles(int start, int count){
      int place = start;
      // One folder for the whole run, named by the time it started.
      String time = getDateTime();
      for(int i = 0; i < count; i++){
         // getImageData returns place+16, so tile i comes from offset start+16*i.
         place = getImageData(place);
         for (int j = 0; j < 8; j++){
            int L = byteToInt(tileData[2*j]);
            int R = byteToInt(tileData[(2*j)+1]);
            // Starting at 128 makes column 0 take bit 7, so the leftmost pixel comes from the high
            // bit of each byte.
            int k = 128;
            for (int c = 0; c < 8; c++){
               // L/k and R/k are each 0 or 1 for the current bit; L gives the low bit and R the
               // high bit, so pixel is 0..3; e.g. L=0x80,R=0x80 gives 1+2=3.
               int pixel = (L/k)+2*(R/k);
               // Dropping the bit just used keeps the next division by k/2 at 0 or 1.
               L %= k;
               R %= k;
               graph.setColor(palette[pixel]);
               graph.fillRect(c,j,1,1);
               k/=2;
            } 
         }
         // Names are i in hex, padded to two digits: i=10 gives "0a.png", and i=256 gives
         // "100.png".
         writeImage(time, intToHex(i));        
      }  
   }
   
   public BufferedImage getTile(int start){
      // Only the fill of tileData is needed here, so the returned offset is ignored.
      getImageData(start);
         for (int j = 0; j < 8; j++){
            int L = byteToInt(tileData[2*j]);
            int R = byteToInt(tileData[(2*j)+1]);
            int k = 128;
            for (int c = 0; c < 8; c++){
               int pixel = (L/k)+2*(R/k);
               L %= k;
               R %= k;
               graph.setColor(palette[pixel]);
               graph.fillRect(c,j,1,1);
               k/=2;
            } 
         }
      return tile;
   }
   
   public byte[] getROM(){
      // The array itself is returned, so changes made by a caller alter later tiles.
      return rom;
   }
   
   public void close(){
      // graph is static, so disposing it affects every instance.
      graph.dispose();
   }

   private int getImageData(int place){
      for (int i = 0; i < 16; i++){
         tileData[i] = rom[place+i];
        
      }
      return place+16;
   }
   
   private int byteToInt(byte b){
      return b & 0XFF;
   }
  
   private String intToHex(int i){
      String out = Integer.toHexString(i);
      // if string is only 1 character a zero is added
      if(out.length() == 1){
         return "0" + out;
      }
      else
         return out;
   }
   
   private void writeImage(String time, String filename){
      try{
         makeFolder(time);
         // The path is relative, so it resolves against the working directory, the same base
         // makeFolder uses through ".".
         ImageIO.write(tile,"png",new File(time + "/" + filename + ".png"));
      }
      catch(IOException ioe){
         System.out.println("Error making image!: " + ioe);
      }
   }
   
   private void makeFolder(String name){
      File dir = new File(".");
      try{
         File f = new File(dir.getCanonicalPath() + "/" + name);
         // The existence check lets every tile of one run reuse the folder. mkdir creates only the
         // last path level.
         if(!f.exists())
            f.mkdir();
      }
      catch(IOException ioe){
         System.out.println("Could not create folder!");
      }   
   }
   
   private  String getDateTime() {
      // The pattern has no slashes or colons, so the result can serve as a folder name.
      DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd=HH-mm-ss");
      Date date = new Date();
      return dateFormat.format(date);
   }
   
   public void openROM(String name){
      try{
         is = new FileInputStream(name);
         readROM();
         is.close();
      }
      catch(FileNotFoundException fnfe){
         System.out.println("File not found!");
      }
      catch(IOException ioe){
         // The constructor reports a missing file through FileNotFoundException, and readROM
         // catches its own errors, so this catch handles only close.
         System.out.println("Could not close stream!: " + ioe);
      }
   }
   
   private void readROM(){
      try{
      // available() decides how much is read, up to the 1048576 bytes that rom holds.
      is.read(rom,0,Math.min(is.available(),rom.length));
      }
      catch(IOException ioe){
         System.out.println("Stream problem: " + ioe);
      }
   }
}
