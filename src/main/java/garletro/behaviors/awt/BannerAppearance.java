package garletro.behaviors.awt;

import garletro.Appearance;
import garletro.Garletro;
import garletro.Position;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

// Draws a letter with a gray shadow at the garletro's upper corner.
public class BannerAppearance implements Appearance {
  Garletro garletro;
  Font font;
  String letter;
  int offsetInY;
  Color color;

  public BannerAppearance() {
    font = new Font("Helvetica", Font.BOLD, 20);
    letter = "";
    offsetInY = 0;
    color = Color.black;
  }

  public void setGarletro(Garletro garletro) {
    this.garletro = garletro;
  }

  /**
   * offsetInY is added to the baseline, which otherwise sits 7 pixels below the upper corner.
   */
  public void setFont(Font font, int offsetInY) {
    this.font=font;
    this.offsetInY=offsetInY;
  }

  public void setLetter(String letter) {
    this.letter=letter;
  }

  public void setColor(Color color) {
    this.color=color;
  }

  public Color getColor() {
    return this.color;
  }

  public void brighter() {
    this.color = this.color.brighter();
  }

  public void darker() {
    this.color = this.color.darker();
  }

  /**
   * setGarletro must be called first. The gray copy is drawn 2 pixels right and down, before the
   * letter, so the colored letter covers it.
   */
  public void render(Object cxt) {
    Graphics cx = (Graphics)cxt;
    Position pos = garletro.getZone().getUpCornerPosition();
    int posX = (int)pos.getX();
    int posY = (int)pos.getY();
    cx.setFont(font);
    cx.setColor(Color.gray);
    cx.drawString(letter, posX + 2, posY + 7 + offsetInY + 2);
    cx.setColor(color);
    cx.drawString(letter, posX, posY + 7 + offsetInY);
  }
}
