/*
 * Asks the user, in a modal AWT dialog titled by the model's description, for a term and has the
 * model create it in the garletro's workspace, 250 units to the right of the garletro. setGarletro
 * must be called before build, because build reads the garletro's zone and workspace. The model is
 * fixed by the constructor. A null or blank answer creates nothing.
 */
package selsania.implementation;

import selsania.Modele;

import garletro.Garletro;
import garletro.Position;
import garletro.implementation.BasicPosition;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Les donnees d'une fabrique d'ambiants : a chaque declenchement, demande un terme du
 * calcul du modele et le cree a l'ecart de la colonne des fabriques. Une reponse vide ne cree rien.
 */
public class AmbientConstructorData {
    private Modele modele;
    private Garletro garletro;

    public void setGarletro(Garletro g) {
	garletro = g;
    }

    public void build() {
	String term = ask();
	if (term == null || term.trim().length() == 0) return;
	Position p = garletro.getZone().getPosition();
	// For example, a garletro at (100, 40) has the term created at (350, 40), with the same y.
	modele.create(term, garletro.getWorkspace(), new BasicPosition(p.getX() + 250, p.getY()));
    }

    /** A modal dialog; null when cancelled. */
    private String ask() {
	// The workspace is cast to an AWT Component and its parents are walked up to the first Frame,
	// which becomes the owner of the dialog.
	Component c = (Component) garletro.getWorkspace();
	while (c != null && !(c instanceof Frame)) c = c.getParent();
	final Dialog dialog = new Dialog((Frame) c, modele.desc(), true);
	final TextField field = new TextField(50);
	// The one-element array lets the listeners set the answer. It stays null when Annuler or
	// closing the window disposes the dialog without OK.
	final String[] answer = new String[1];
	ActionListener ok = e -> { answer[0] = field.getText(); dialog.dispose(); };
	field.addActionListener(ok);
	Button okButton = new Button("OK"), cancel = new Button("Annuler");
	okButton.addActionListener(ok);
	cancel.addActionListener(e -> dialog.dispose());
	dialog.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) { dialog.dispose(); }
	    });
	Panel buttons = new Panel();
	buttons.add(okButton);
	buttons.add(cancel);
	dialog.setLayout(new BorderLayout());
	dialog.add(new Label("Terme (" + modele.desc() + ") :"), BorderLayout.NORTH);
	dialog.add(field, BorderLayout.CENTER);
	dialog.add(buttons, BorderLayout.SOUTH);
	dialog.pack();
	dialog.setLocationRelativeTo(c);
	// Showing a modal dialog blocks until it is disposed, so answer[0] is read only after OK,
	// Enter, Annuler or closing.
	dialog.setVisible(true);
	return answer[0];
    }

    public AmbientConstructorData(Modele m) {
	modele = m;
    }
}
