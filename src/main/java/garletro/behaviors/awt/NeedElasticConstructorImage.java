package garletro.behaviors.awt;

import garletro.Garletro;
import garletro.implementation.awt.AWTImageAppearance;
import garletro.implementation.awt.NeedAWTImage;

import junior.Environment;

// The image appearance of an elastic tool, with a label telling which link it builds.
public class NeedElasticConstructorImage extends NeedAWTImage {
  final String label;

  public void execute(Environment e) {
    super.execute(e);
    ((AWTImageAppearance)((Garletro)e.linkedObject()).getAppearance()).setLabel(label);
  }

  public NeedElasticConstructorImage(String image, String label) {
    super(image);
    this.label = label;
  }
}
