/*
 * Backs an expandable list in which each title in groups has one child row, whose text comes from
 * children at the same index and is rendered as HTML. Group rows show the title, swap the
 * indicator drawable by expanded state and hide a divider view while expanded. Rows are inflated
 * through a LayoutInflater system service obtained from AppContext, and reused when convertView is
 * supplied.
 */
package talroto.tuebr.uebuebhtuebs.euebnbk.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.splash.progress.StringDecryptor;

import app.core.AppContext;

import java.util.List;

import trade.cleanup.matrices.cameradection.R;

public class ExpandableHtmlAdapter extends BaseExpandableListAdapter {
    /**
     * groups and children are parallel lists: children.get(i) is the body for groups.get(i), so
     * children must be at least as long as groups or expanding a late group throws
     * IndexOutOfBoundsException.
     */
    public List<String> groups, children;

    public ExpandableHtmlAdapter(List<String> groups, List<String> children) {
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();//组数
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);//获取组对象
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child index is ignored because every group has a single child; the string is chosen
        // by group position alone.
        return children.get(groupPosition);//返回子对象
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;//返回组ID
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group this is always 0.
        return childPosition;//返回子ID
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they shift when the lists change; returning false tells the list
        // not to keep them across data changes.
        return false;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;  //组中只有一条数据
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String group = (String) getGroup(groupPosition);//获取本组数据
        if (convertView == null) {//初始化
            // A row is inflated only when no recycled view is given; a recycled row keeps its old
            // state, so the code below must set both the divider visibility and the indicator
            // drawable in every case.
            convertView = ((LayoutInflater) AppContext.getContext().getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))).inflate(R.layout.bskm, parent, false);
        }
        TextView groupName = (TextView) convertView.findViewById(R.id.rhbhkmëet);
        ImageView groupIcon = convertView.findViewById(R.id.astkketët);
        View line = convertView.findViewById(R.id.bskm);
        groupName.setText(group);//设置值
        if (isExpanded) {//改变状态
            // While expanded the divider is hidden and the other indicator drawable is shown;
            // collapsed rows get the divider back, which matters because rows are reused.
            line.setVisibility(View.GONE);
            groupIcon.setBackgroundResource(R.drawable.ëëmhë);
        } else {
            line.setVisibility(View.VISIBLE);
            groupIcon.setBackgroundResource(R.drawable.ka);
        }
        // Group 2 never shows its divider, even when collapsed, because this check runs after the
        // expanded test and overrides it; for example, collapsed group 2 gets VISIBLE above and
        // then GONE here.
        if (groupPosition == 2)
            line.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String child = (String) getChild(groupPosition, childPosition);//获取对象
        if (convertView == null) {//初始化
            convertView = ((LayoutInflater) AppContext.getContext().getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))).inflate(R.layout.bakkëkmë, parent, false);
        }
        TextView childName = (TextView) convertView.findViewById(R.id.bbërrrakh);
        // Html.fromHtml parses the child string, so markup such as b tags shows as styled text,
        // not as literal tags.
        childName.setText(Html.fromHtml(child));//设置值
        return convertView;
    }
}
