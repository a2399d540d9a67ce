package garletro.behaviors.awt;

import garletro.Garletro;
import garletro.behaviors.Elastic;
import garletro.implementation.ConstructorData;

/**
 * Construction data of the elastic tools: the first step takes the garletro lying on the tool as
 * the first end, the second step the second end, then the link between them is registered.
 */
public class ElasticData extends ConstructorData {
  Garletro first;
  Garletro second;

  public void build() {
    Garletro objs[] = garletro.getWorkspace().listOfOverlappingGarletro(garletro.getZone());
    Garletro found = null;
    for (int i = 0; i < objs.length; i++)
      if (objs[i] != garletro && !(objs[i] instanceof Elastic)) found = objs[i];
    if (found == null) return;
    if (first == null) first = found;
    else {
      second = found;
      terminateConstruction();
    }
  }

  public void createResult() {
    result = new AWTElastic(first, second);
  }

  public void resetConstructor() {
    super.resetConstructor();
    first = null;
    second = null;
  }

  public ElasticData() {
    super();
  }
}
